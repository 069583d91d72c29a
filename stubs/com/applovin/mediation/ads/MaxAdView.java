// Stand-in for the AppLovin MAX SDK (see com.applovin.sdk.AppLovinSdk): a banner is a plain view,
// and loading it with a non-empty unit id shows it as one log line under the tag "Ads".
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {

    private final String adUnitId;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setExtraParameter(String key, String value) {}

    public void setLocalExtraParameter(String key, Object value) {}

    public void loadAd() {
        if (adUnitId != null && !adUnitId.isEmpty()) {
            Log.i("Ads", "AppLovin banner shown: " + adUnitId);
        }
    }
}
