/*
 * Opens Label1ReadActivity for the tapped label, passing its label text and item count as the
 * "label" and "num" extras, and bumps the shared labelOpenCount.
 */
package com.cn.bravetro.chuzhongwuli;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cn.bravetro.helper.model.LabelCount;

final class LabelItemClickListener implements AdapterView.OnItemClickListener {
    final LabelFragment fragment;

    LabelItemClickListener(LabelFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
        Intent intent = new Intent(fragment.view.getContext(), Label1ReadActivity.class);
        // arg2 is the tapped position, an index into the same list the adapter shows.
        LabelCount lc = (LabelCount)fragment.items.get(arg2);
        intent.putExtra("label", lc.label);
        intent.putExtra("num", lc.count);
        fragment.startActivity(intent);

        SysData.labelOpenCount++;
    }
}
