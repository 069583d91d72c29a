/*
 * Holds one listed app's name, image asset name and link as a Serializable bean, and keeps
 * process-wide static ad settings. The adapter and the web view screen compare adType against
 * "admob" to pick an ad network, and they read the id fields as ad unit ids.
 */
package com.ralvavik.allbrand.utils;

import java.io.Serializable;

public class AppItem implements Serializable {

    private String appName;
    private String appImage;
    private String appURL;

    /**
     * Any value other than "admob" makes the other classes use AppLovin.
     */
    public static String adType = "applovin";

    //admob
    public static String admob_app_id = "";
    public static String admob_banner = "";
    public static String admob_interstitial = "";
    public static String admob_app_open = "";

    //applovin
    public static String applovin_app_id = "";
    public static String applovin_banner = "";
    public static String applovin_interstitial = "";
    public static String applovin_app_open = "";

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppImage() {
        return appImage;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public String getAppURL() {
        return appURL;
    }

    public void setAppURL(String appURL) {
        this.appURL = appURL;
    }
}
