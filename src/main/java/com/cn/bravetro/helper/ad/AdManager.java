/*
 * Static holder for one banner view and one interstitial ad: showBanner builds a banner into a
 * given layout, loadInterstitial creates and requests the interstitial, and showInterstitial
 * displays it.
 */
package com.cn.bravetro.helper.ad;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.InterstitialAd;

public final class AdManager
{

    /**
     * loadInterstitial must have run first, since interstitial stays null until then.
     */
    public static void showInterstitial(Activity activity)
    {
        interstitial.showAd(activity);
    }

    public static void showBanner(Activity activity, RelativeLayout relativelayout)
    {
        AdSettings.setKey(new String[] {
            "baidu", "\u4E2D \u56FD "
        });
        bannerView = new AdView(activity);
        bannerView.setListener(new AdViewCallback());
        relativelayout.addView(bannerView);
    }

    public static void loadInterstitial(Activity activity)
    {
        interstitial = new InterstitialAd(activity);
        interstitial.setListener(new InterstitialCallback());
        interstitial.loadAd();
    }

    /**
     * Package-visible so InterstitialCallback can request the next ad.
     */
    static InterstitialAd interstitial;
    private static AdView bannerView;
    private static boolean bannerReady = false;
    private static boolean interstitialReady = false;

}
