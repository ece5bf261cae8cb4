/*
 * Click handler that hands every click on its view to initViews of the MainActivity it was built
 * with.
 */
package com.cn.bravetro.chuzhongwuli;

import android.view.View;

final class MainClickListener implements View.OnClickListener
{
    final MainActivity activity;

    MainClickListener(MainActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.initViews();
    }
}
