// Stand-in for the Google Mobile Ads SDK (see com.google.android.gms.ads.AdsStandIn).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdsStandIn;

public class InterstitialAd {

    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        AdsStandIn.load(adUnitId, new InterstitialAd(adUnitId), callback);
    }

    public void show(Activity activity) {
        // Only logs a line, where the real ad opens full screen.
        AdsStandIn.show("interstitial", adUnitId);
    }
}
