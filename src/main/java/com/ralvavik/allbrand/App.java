/*
 * Sets up the process-wide application object and an app-open ad that is shown when the app
 * returns to the foreground. onCreate reads the ad network name once from the Firebase "type" key.
 * For "admob" it fetches the AdMob unit id into AppItem and builds an AppOpenManager. Otherwise it
 * fetches the AppLovin unit id, initializes the AppLovin SDK and then builds the inner
 * AppLovinAppOpenManager. That manager observes the process lifecycle: each ON_START shows a
 * loaded ad or starts a load, and each hidden ad or failed display preloads the next one.
 */
package com.ralvavik.allbrand;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralvavik.allbrand.utils.AppItem;

public class App extends Application {

    /**
     * Set in onCreate; getInstance returns null if called before the Application has been created.
     */
    private static App instance;


    /**
     * Application context captured in onCreate and passed to the AppLovin calls, so they never
     * hold an activity context.
     */
    private static Context mContext;

    private AppOpenManager appOpenAdManager;

    private AppLovinAppOpenManager appLovinAppOpenManager;
    private Activity currentActivity;

    public static int countClicks = 0;
    public static int triggerClicks = 5;


    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        mContext = this.getApplicationContext();
        // The network choice and the unit id come from two nested single-value reads, so the unit
        // id lookup starts only after the type is known; each listener fires once and is then
        // dropped.
        FirebaseDatabase.getInstance().getReference().child("type").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                // Any value other than exactly "admob", including a missing key that reads as
                // null, selects the AppLovin path.
                if ("admob".equals(snapshot.getValue(String.class))) {
                    FirebaseDatabase.getInstance().getReference().child("admob_app_open").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            AppItem.admob_app_open = snapshot.getValue(String.class);
                            appOpenAdManager = new AppOpenManager(App.this);
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                        }
                    });
                } else {
                    FirebaseDatabase.getInstance().getReference().child("applovin_app_open").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            AppItem.applovin_app_open = snapshot.getValue(String.class);
                            // The SDK is initialized only after the unit id has been stored in
                            // AppItem, because the AppLovinAppOpenManager constructor reads
                            // AppItem.applovin_app_open.
                            AppLovinSdk.initializeSdk(mContext, new AppLovinSdk.SdkInitializationListener() {
                                @Override
                                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                                    // AppLovin SDK is initialized, start loading ads
                                    appLovinAppOpenManager = new AppLovinAppOpenManager(this);
                                }
                            });
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                        }
                    });
                }
            }

            // If this read is cancelled, no manager is created, so no app-open ad is shown for
            // this process.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    public static App getInstance() {
        return instance;
    }


    public static Context getContext() {
        return mContext;
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * Owns one MaxAppOpenAd and ties it to the process lifecycle; it is built only from the SDK
     * initialization callback.
     */
    public class AppLovinAppOpenManager implements LifecycleObserver, MaxAdListener {
        MaxAppOpenAd appOpenAd;

        public AppLovinAppOpenManager(AppLovinSdk.SdkInitializationListener sdkInitializationListener) {
            // If the process is already started, registering here can deliver ON_START at once,
            // before appOpenAd is assigned; the null check in showAdIfReady covers that call.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            // Create an ad instance
            appOpenAd = new MaxAppOpenAd(AppItem.applovin_app_open, mContext);
            appOpenAd.setListener(this);
            // Load the first ad
            appOpenAd.loadAd();
        }

        private void showAdIfReady() {
            // Also returns without loading while the SDK is not initialized, so no request is made
            // before initializeSdk completes.
            if (appOpenAd == null || !AppLovinSdk.getInstance(mContext).isInitialized()) {
                return;
            }
            // Show a loaded ad right away, otherwise start loading one
            if (appOpenAd.isReady()) {
                appOpenAd.showAd("test_placement");
            } else {
                appOpenAd.loadAd();
            }
        }

        /**
         * ProcessLifecycleOwner sends ON_START when the first activity starts after the app was in
         * the background, not on every activity switch.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            showAdIfReady();
        }

        @Override
        public void onAdLoaded(final MaxAd ad) {
            // App Open Ad is ready to be shown. appOpenAd.isReady() will now return 'true'
        }

        @Override
        public void onAdHidden(final MaxAd ad) {
            // App Open Ad is hidden. Pre-load the next ad
            appOpenAd.loadAd();
        }

        @Override
        public void onAdClicked(final MaxAd ad) {}

        @Override
        public void onAdDisplayed(final MaxAd ad) {}

        /**
         * A failed load is not retried here; the next ON_START calls loadAd again through
         * showAdIfReady.
         */
        @Override
        public void onAdLoadFailed(final String adUnitId, final MaxError error) {}

        @Override
        public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            // App Open Ad failed to display. Load the next ad
            appOpenAd.loadAd();
        }

    }
}
