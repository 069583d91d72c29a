// Stand-in for the Google Mobile Ads SDK (see com.google.android.gms.ads.AdsStandIn).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdsStandIn;

public class AppOpenAd {

    private final String adUnitId;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback callback) {
        AdsStandIn.load(adUnitId, new AppOpenAd(adUnitId), callback);
    }

    public void show(Activity activity) {
        // Only logs a line, where the real ad opens full screen.
        AdsStandIn.show("app-open", adUnitId);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
