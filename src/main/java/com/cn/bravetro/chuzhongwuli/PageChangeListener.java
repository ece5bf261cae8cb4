package com.cn.bravetro.chuzhongwuli;

import android.support.v4.view.ViewPager;

import com.cn.bravetro.helper.ad.AdManager;

public final class PageChangeListener
    implements ViewPager.OnPageChangeListener
{

    public PageChangeListener(MainActivity mainactivity)
    {
        super();
        activity = mainactivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public final void onPageScrolled(int i, float f, int j)
    {
    }

    // Called with the newly selected page index
    @Override
    public final void onPageSelected(int i)
    {
        // Runs before selectedTab is updated, so moveTabIndicator gets both the old and the new
        // index.
        MainActivity.moveTabIndicator(activity, activity.selectedTab, i);
        activity.selectedTab = i;
        if (SysData.readTurnCount >= 2 || SysData.favoriteTurnCount >= 2 || SysData.titleOpenCount >= 2 || SysData.labelOpenCount >= 2 || SysData.searchOpenCount >= 2)
        {
            // Gives a value from 1 to 8, so once any action counter reaches 2 an interstitial
            // shows on about one page change in eight.
            i = (int)(1.0D + Math.random() * 8D);
            System.out.println(i);
            if (i == 2)
            {
                AdManager.showInterstitial(activity);
            }
        }
    }

    final MainActivity activity;
}
