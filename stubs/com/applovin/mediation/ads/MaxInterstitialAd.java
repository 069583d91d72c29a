// Stand-in for the AppLovin MAX SDK (see FullscreenAdStandIn).
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd extends FullscreenAdStandIn {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super("interstitial", adUnitId);
    }

    public void showAd() {
        show();
    }
}
