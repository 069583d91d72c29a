// Stand-in for the AppLovin MAX SDK (see com.applovin.sdk.AppLovinSdk).
package com.applovin.mediation;

public interface MaxAd {
}
