/*
 * Opens DetailActivity for the tapped title row, passing its id as the "id" extra, and bumps the
 * shared titleOpenCount.
 */
package com.cn.bravetro.chuzhongwuli;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cn.bravetro.helper.model.ChapterItem;

final class TitleItemClickListener implements AdapterView.OnItemClickListener {
    final TitleFragment fragment;

    TitleItemClickListener(TitleFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
        Intent intent = new Intent(fragment.view.getContext(), DetailActivity.class);
        // arg2 is the position on the current page, so it indexes currentItems, not the whole
        // book.
        ChapterItem item = (ChapterItem) fragment.currentItems.get(arg2);
        intent.putExtra("id", item.id);
        fragment.startActivity(intent);

        SysData.titleOpenCount++;
    }
}
