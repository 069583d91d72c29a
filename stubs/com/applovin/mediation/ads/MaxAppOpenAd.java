// Stand-in for the AppLovin MAX SDK (see FullscreenAdStandIn).
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxAppOpenAd extends FullscreenAdStandIn {

    public MaxAppOpenAd(String adUnitId, Context context) {
        super("app-open", adUnitId);
    }

    public void showAd(String placement) {
        show();
    }
}
