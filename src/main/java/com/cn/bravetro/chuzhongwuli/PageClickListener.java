/*
 * Click handler holding a fixed page index; each click switches MainActivity's pager to that page,
 * so several instances can share one activity.
 */
package com.cn.bravetro.chuzhongwuli;

import android.view.View;

public final class PageClickListener
    implements View.OnClickListener
{

    public PageClickListener(MainActivity activity, int pageIndex)
    {
        super();
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void onClick(View view)
    {
        activity.pager.setCurrentItem(pageIndex);
    }

    final MainActivity activity;
    private int pageIndex;
}
