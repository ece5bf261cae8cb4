/*
 * Moves the title list back one page and reloads it; on the first page the index is reset to 0
 * without a reload.
 */
package com.cn.bravetro.chuzhongwuli;

import android.view.View;

/**
 * 上一页事件监听器
 *
 */
final class TitlePrevPageListener implements View.OnClickListener {
    final TitleFragment fragment;

    TitlePrevPageListener(TitleFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.pageIndex--;

        if (fragment.pageIndex < 0) {
            fragment.pageIndex = 0;

        } else {
            fragment.refreshPage();
        }
    }
}
