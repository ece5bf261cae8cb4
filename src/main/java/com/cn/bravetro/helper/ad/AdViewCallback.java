/*
 * Banner ad listener that reacts to each AdView event only by writing a warning-level log line
 * with an empty tag; it changes no state and starts no further ad requests.
 */
package com.cn.bravetro.helper.ad;

import android.util.Log;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

final class AdViewCallback
    implements AdViewListener
{

    AdViewCallback()
    {
    }

    @Override
    public final void onAdClick(JSONObject jsonobject)
    {
        Log.w("", "onAdClick " + jsonobject.toString());
    }

    @Override
    public final void onAdFailed(String s)
    {
        Log.w("", "onAdFailed " + s);
    }

    @Override
    public final void onAdReady(AdView adview)
    {
        // Readiness is only logged; nothing here marks the banner as ready for AdManager.
        Log.w("", "onAdReady " + adview);
    }

    @Override
    public final void onAdShow(JSONObject jsonobject)
    {
        Log.w("", "onAdShow " + jsonobject.toString());
    }

    @Override
    public final void onAdSwitch()
    {
        Log.w("", "onAdSwitch");
    }

    /**
     * The video callbacks here only log, so video events have no effect on the banner or on
     * AdManager.
     */
    @Override
    public final void onVideoClickAd()
    {
        Log.w("", "onVideoFinish");
    }

    @Override
    public final void onVideoClickClose()
    {
        Log.w("", "onVideoFinish");
    }

    @Override
    public final void onVideoClickReplay()
    {
        Log.w("", "onVideoFinish");
    }

    @Override
    public final void onVideoError()
    {
        Log.w("", "onVideoFinish");
    }

    @Override
    public final void onVideoFinish()
    {
        Log.w("", "onVideoFinish");
    }

    @Override
    public final void onVideoStart()
    {
        Log.w("", "onVideoStart");
    }
}
