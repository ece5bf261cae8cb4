// Stand-in for the ad SDK's interstitial listener: the events that the app's InterstitialCallback handles.
package com.baidu.mobads;

public interface InterstitialAdListener {

    void onAdClick(InterstitialAd ad);

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdReady();
}
