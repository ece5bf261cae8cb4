/*
 * Closes the DetailActivity it was built with when its view is clicked, ending that screen.
 */
package com.cn.bravetro.chuzhongwuli;

import android.view.View;

/**
 * 关闭事件监听器
 *
 */
final class CloseClickListener implements View.OnClickListener {
    final DetailActivity activity;

    CloseClickListener(DetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
