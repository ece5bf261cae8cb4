/*
 * Steps the label reader back one item; at index 0 the decrement is undone and nothing is redrawn.
 */
package com.cn.bravetro.chuzhongwuli;

import android.view.View;

/**
 * 上一页按钮监听器.
 */
final class LabelPrevPageListener implements View.OnClickListener {
    final Label1ReadActivity activity;

    LabelPrevPageListener(Label1ReadActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.index--;

        if (activity.index < 0) {
            activity.index = 0;

        } else {
            activity.showPage();
        }
    }
}
