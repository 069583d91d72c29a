package com.ralvavik.allbrand.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralvavik.allbrand.App;

/**
 * Tells whether the device has a connected network, as the system's ConnectivityManager reports it.
 */
public class NetworkState {

    @SuppressWarnings("deprecation")
    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
