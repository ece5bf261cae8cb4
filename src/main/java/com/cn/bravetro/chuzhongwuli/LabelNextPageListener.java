/*
 * Steps the label reader to its next item and redraws, unless that would pass the last index.
 */
package com.cn.bravetro.chuzhongwuli;

import android.view.View;

final class LabelNextPageListener implements View.OnClickListener {
    final Label1ReadActivity activity;

    LabelNextPageListener(Label1ReadActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.index++;

        // Past the end, index goes back to total - 1 and nothing is redrawn.
        if (activity.index >= activity.total) {
            activity.index = activity.total - 1;

        } else {
            activity.showPage();
        }
    }
}
