// Stand-in for the AppLovin MAX SDK (see com.applovin.sdk.AppLovinSdk), the stand-in's own base of
// its full-screen ads: a load with a non-empty unit id succeeds, an empty or null one fails, and a
// shown ad is one log line under the tag "Ads", displayed and then hidden at once.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

abstract class FullscreenAdStandIn implements MaxAd {

    private final String kind;
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    FullscreenAdStandIn(String kind, String adUnitId) {
        this.kind = kind;
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Answers on the main looper after the call has returned, as the real SDK does. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    listener.onAdLoadFailed(adUnitId, new MaxError() {});
                } else {
                    ready = true;
                    listener.onAdLoaded(FullscreenAdStandIn.this);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    void show() {
        Log.i("Ads", "AppLovin " + kind + " shown: " + adUnitId);
        ready = false;
        listener.onAdDisplayed(this);
        listener.onAdHidden(this);
    }
}
