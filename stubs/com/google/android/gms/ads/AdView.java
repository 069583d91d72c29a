// Stand-in for the Google Mobile Ads SDK (see AdsStandIn): a banner is a plain view of its size.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(adSize.width * density));
        setMinimumHeight(Math.round(adSize.height * density));
    }

    public void loadAd(AdRequest adRequest) {
        if (adUnitId != null && !adUnitId.isEmpty()) {
            AdsStandIn.show("banner", adUnitId);
        }
    }
}
