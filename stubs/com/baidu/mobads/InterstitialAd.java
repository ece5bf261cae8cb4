// Stand-in for the ad SDK's interstitial: no network and no ad content. Loading reports the ad
// ready; showing reports it presented and then dismissed.
package com.baidu.mobads;

import android.app.Activity;

public class InterstitialAd {

    private InterstitialAdListener listener;

    public InterstitialAd(Activity activity) {
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdReady();
    }

    public void showAd(Activity activity) {
        listener.onAdPresent();
        listener.onAdDismissed();
    }
}
