// Stand-in for the Google Mobile Ads SDK (AdMob), an ad service that is not rebuilt here: no network
// and no real ads. This class is the stand-in's own: a load succeeds for a non-empty unit id and
// fails for an empty or null one, and a shown ad is one log line under the tag "Ads".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AdsStandIn {

    private AdsStandIn() {}

    /** Answers on the main looper after the call has returned, as the real SDK does. */
    public static <T> void load(final String adUnitId, final T ad, final AdLoadCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    callback.onAdFailedToLoad(new LoadAdError("no ad unit id"));
                } else {
                    callback.onAdLoaded(ad);
                }
            }
        });
    }

    public static void show(String kind, String adUnitId) {
        Log.i("Ads", "AdMob " + kind + " shown: " + adUnitId);
    }
}
