/*
 * Interstitial ad listener that logs each event under the InterstitialAd tag and requests a new ad
 * whenever one is dismissed or fails to load, so AdManager keeps one pending.
 */
package com.cn.bravetro.helper.ad;

import android.util.Log;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;

final class InterstitialCallback
    implements InterstitialAdListener
{

    InterstitialCallback()
    {
    }

    @Override
    public final void onAdClick(InterstitialAd interstitialad)
    {
        Log.i("InterstitialAd", "onAdClick");
    }

    @Override
    public final void onAdDismissed()
    {
        Log.i("InterstitialAd", "onAdDismissed");
        // Reloads through AdManager.interstitial, the ad that loadInterstitial created, so a later
        // showInterstitial has a fresh ad to display.
        AdManager.interstitial.loadAd();
    }

    @Override
    public final void onAdFailed(String s)
    {
        Log.i("InterstitialAd", "onAdFailed");
        AdManager.interstitial.loadAd();
    }

    @Override
    public final void onAdPresent()
    {
        Log.i("InterstitialAd", "onAdPresent");
    }

    @Override
    public final void onAdReady()
    {
        Log.i("InterstitialAd", "onAdReady");
    }
}
