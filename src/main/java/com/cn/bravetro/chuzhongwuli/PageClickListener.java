package com.cn.bravetro.chuzhongwuli;

import android.view.View;

/**
 * Click listener that switches the activity's pager to one fixed page index, chosen when the
 * listener is built.
 */
public final class PageClickListener
    implements android.view.View.OnClickListener
{

    public PageClickListener(MainActivity mainactivity, int i)
    {
        super();
        activity = mainactivity;
        pageIndex = 0;
        pageIndex = i;
    }

    @Override
    public final void onClick(View view)
    {
        // The index is passed through unchecked, so the caller must supply a page that exists.
        activity.pager.setCurrentItem(pageIndex);
    }

    final MainActivity activity;
    private int pageIndex;
}
