/*
 * Advances the title list one page and reloads it; past the last page, the index returns to
 * pageCount - 1 and nothing is reloaded.
 */
package com.cn.bravetro.chuzhongwuli;

import android.view.View;

/**
 * 下一页事件监听器
 *
 */
final class TitleNextPageListener implements View.OnClickListener {
    final TitleFragment fragment;

    TitleNextPageListener(TitleFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.pageIndex++;

        if (fragment.pageIndex >= fragment.pageCount) {
            fragment.pageIndex = fragment.pageCount - 1;

        } else {
            fragment.refreshPage();
        }
    }
}
