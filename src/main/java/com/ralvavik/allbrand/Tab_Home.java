/*
 * Home tab that shows the home URL in a web view and displays a full-screen interstitial ad after
 * a number of short taps on the page. When its view is created it picks AdMob if AppItem.adType is
 * "admob" and AppLovin otherwise, starts loading one interstitial, and loads the page through
 * LoadWebView. A touch listener adds each tap to the shared App.countClicks. Once that count
 * reaches App.triggerClicks and an ad is ready, the ad is shown, the count returns to zero and a
 * new ad is requested.
 */
package com.ralvavik.allbrand;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralvavik.allbrand.utils.AppItem;
import com.ralvavik.allbrand.utils.LoadWebView;

import java.util.concurrent.TimeUnit;

public class Tab_Home extends Fragment {
    WebView webView;
    RelativeLayout loadingScreen;
    /**
     * AdMob ad waiting to be shown; it is null until a load succeeds, and null again after each
     * show or failed load.
     */
    private InterstitialAd mInterstitialAd;

    // applovin interstitial
    private MaxInterstitialAd interstitialAd;
    /**
     * Number of AppLovin load failures since the last success; it sets the length of the next
     * retry delay.
     */
    private int retryAttempt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.tab_home, container, false);

        // adType comes from the "type" database node read in SplashActivity; clickCount repeats
        // this same comparison, so a tap uses the same network whose ad object was created here.
        if(AppItem.adType.equals("admob")){
            initInterstitialAd();
        } else{
            createInterstitialAd();
        }


        webView = view.findViewById(R.id.webView);
        loadingScreen=view.findViewById(R.id.loadingScreen);
        LoadWebView loadWebView = new LoadWebView();
        loadWebView.LoadUrl(getContext().getResources().getString(R.string.url_home),webView,getContext(),loadingScreen);

        // Count short taps on the web view
        webView.setOnTouchListener(new View.OnTouchListener() {
            // A touch counts as a tap only if the finger lifts less than 200 ms after touching
            // down and has moved less than 15 pixels on each axis; for example, a 150 ms touch
            // that drifts 10 px counts, but a 250 ms press or a 20 px swipe does not.
            private static final int MAX_CLICK_DURATION = 200;
            private static final int MAX_CLICK_DISTANCE = 15;
            private long startClickTime;
            private float startX;
            private float startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // The down event records the start time and position, which the matching
                        // up event compares against.
                        startClickTime = System.currentTimeMillis();

                        startX = event.getX();
                        startY = event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        long clickDuration = System.currentTimeMillis() - startClickTime;
                        float endX = event.getX();
                        float endY = event.getY();
                        float distanceX = Math.abs(endX - startX);
                        float distanceY = Math.abs(endY - startY);
                        if (clickDuration < MAX_CLICK_DURATION && distanceX < MAX_CLICK_DISTANCE && distanceY < MAX_CLICK_DISTANCE) {
                            clickCount();
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the web view still scrolls and
                // follows links as usual.
                return false;
            }
        });

        return view;
    }

    private void initInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous; the outcome arrives in one of the two callbacks below.
        InterstitialAd.load(getActivity(),AppItem.admob_interstitial, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }
    /**
     * The counter rises on every tap even when no ad is ready, so once it passes the threshold,
     * the first tap that finds an ad loaded shows it. With triggerClicks at 3, the third tap shows
     * a ready ad and the count goes back to 0.
     */
    public void clickCount() {
        App.countClicks++;
        if (AppItem.adType.equals("admob")) {
            if (mInterstitialAd != null) {
                if (App.countClicks >= App.triggerClicks) {
                    mInterstitialAd.show(getActivity());
                    mInterstitialAd = null;
                    App.countClicks = 0;
                    // An AdMob interstitial can be shown only once, so it is dropped and a fresh
                    // one is requested right after showing.
                    initInterstitialAd();
                }
            }
        } else {
         // In the AppLovin branch, after the ad is shown, createInterstitialAd replaces the field
         // with a new ad object and starts that object's first load.
         if (interstitialAd.isReady()) {
                if(App.countClicks >= App.triggerClicks){
                    interstitialAd.showAd();
                    App.countClicks = 0;
                    createInterstitialAd();
                }
            }
        }
    }
    void createInterstitialAd()
    {
        interstitialAd = new MaxInterstitialAd( AppItem.applovin_interstitial, getActivity() );
        interstitialAd.setListener( new MaxAdListener()
        {
            @Override
            public void onAdLoaded(final MaxAd ad )
            {
                // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

                // Reset retry attempt
                retryAttempt = 0;
            }

            // Closing an ad starts a new load on the object the field currently holds, so
            // isReady() can turn true again.
            @Override
            public void onAdHidden(final MaxAd ad ) { interstitialAd.loadAd(); }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error )
            {
                // Interstitial ad failed to load
                // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

                retryAttempt++;
                // The delay is 2 raised to min(6, attempt) seconds: attempts 1, 2 and 3 wait 2, 4
                // and 8 s, attempt 6 and any later attempt wait 64 s, and a successful load resets
                // the count to 0.
                long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd();
                    }
                }, delayMillis );
            }

            // A failed display also starts a fresh load, so a later tap can still show an ad.
            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error ) { interstitialAd.loadAd(); }

            @Override
            public void onAdDisplayed(final MaxAd ad ) {}

            @Override
            public void onAdClicked(final MaxAd ad ) {}
        } );

        // Load the first ad
        interstitialAd.loadAd();
    }

}
