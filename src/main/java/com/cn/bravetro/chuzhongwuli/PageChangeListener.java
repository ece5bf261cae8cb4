/*
 * Keeps MainActivity's tab indicator and selectedTab in step with the ViewPager, and, once the app
 * has been used enough, may show an interstitial ad when a page is selected.
 */
package com.cn.bravetro.chuzhongwuli;

import android.support.v4.view.ViewPager;

import com.cn.bravetro.helper.ad.AdManager;

public final class PageChangeListener
    implements ViewPager.OnPageChangeListener
{

    public PageChangeListener(MainActivity activity)
    {
        super();
        this.activity = activity;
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
    public final void onPageSelected(int position)
    {
        // Runs before selectedTab is updated, so moveTabIndicator gets both the old and the new
        // index.
        MainActivity.moveTabIndicator(activity, activity.selectedTab, position);
        activity.selectedTab = position;
        // Ads are considered only once any one of the five SysData counters reaches 2.
        if (SysData.readTurnCount >= 2 || SysData.favoriteTurnCount >= 2 || SysData.titleOpenCount >= 2 || SysData.labelOpenCount >= 2 || SysData.searchOpenCount >= 2)
        {
            // Gives 1 to 8; for example, Math.random() of 0.2 makes 2.6, which casts to 2, so each
            // selection has a one in eight chance.
            int rand = (int)(1.0D + Math.random() * 8D);
            System.out.println(rand);
            if (rand == 2)
            {
                AdManager.showInterstitial(activity);
            }
        }
    }

    final MainActivity activity;
}
