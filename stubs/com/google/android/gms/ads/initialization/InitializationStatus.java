// Stand-in for the Google Mobile Ads SDK (see com.google.android.gms.ads.AdsStandIn).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
