/*
 * Shows a web page from the launching intent's "url" extra in a WebView under a toolbar whose back
 * arrow closes the screen, and shows interstitial ads over it. onCreate prepares either an AdMob
 * or an AppLovin interstitial, chosen by AppItem.adType, before LoadUrl starts the page. LoadUrl's
 * client sends phone, WhatsApp, Instagram, Facebook and YouTube links to outside apps and loads
 * all other links in place. Each finished page hides the loading overlay after 5 seconds and tries
 * to show the prepared interstitial after 20 seconds. After an interstitial is shown, the next one
 * is requested.
 */
package com.ralvavik.allbrand.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralvavik.allbrand.R;

import java.util.concurrent.TimeUnit;

public class LoadPagesWebView extends AppCompatActivity {

    public WebView webView;
    /**
     * Overlay that covers the page until the 5 second timer in onPageFinished hides it.
     */
    RelativeLayout loadingScreen;
    /**
     * Set only by a successful AdMob load and cleared once shown or when a load fails; null means
     * there is nothing to show.
     */
    private InterstitialAd mInterstitialAd;

    private MaxInterstitialAd maxInterstitialAd;
    /**
     * Counts AppLovin load failures in a row to size the retry delay; a successful load resets it
     * to 0.
     */
    private int retryAttempt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_pages_web_view);

        // getExtras returns null for an intent without extras, so the activity must be started
        // with a "url" string extra for the LoadUrl call below.
        final Bundle extras = getIntent().getExtras();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setTitleTextColor(getResources().getColor(R.color.black));
        toolbar.setTitle("Alnisa");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only one ad network is prepared here, so the timer in onPageFinished checks adType the
        // same way to pick which ad to show.
        if(AppItem.adType.equals("admob")){
            initInterstitialAd();
        } else {
            createInterstitialAd();
        }

        webView = findViewById(R.id.webView);
        loadingScreen =  findViewById(R.id.loadingScreen);

        // Passes this activity's own web view and overlay; LoadUrl returns the same WebView.
        LoadUrl(extras.getString("url"), webView, this, loadingScreen);
    }

    @SuppressWarnings("deprecation")
    public WebView LoadUrl(String URL, final WebView webView, final Context context, final RelativeLayout progressContainer) {
        // JavaScript is enabled for every page loaded in this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // Load errors are ignored; nothing is shown for them.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError webResourceError) {
            }

            // Every branch returns true, so the WebView never navigates by itself, and links meant
            // for it are loaded by hand in the last branch. Branches are checked in order, and the
            // later ones match by substring, so any URL containing "instagram" anywhere, even in a
            // query, goes to the Instagram branch.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:") || url.startsWith("whatsapp:")) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app on this device takes the link, so it is dropped.
                    }

                    return true;
                }
                else if (url.contains("instagram")) {
                    // The fixed url_instagram string is opened, not the clicked URL.
                    Uri uri = Uri.parse(view.getContext().getString(R.string.url_instagram));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri );

                    intent.setPackage("com.instagram.android");

                    try {
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // If the Instagram app is not installed, open the link in any app that can view it
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(view.getContext().getString(R.string.url_instagram))));
                    }
                }

                else if(url.contains("facebook")){
                    try {
                        // Tries the id_facebook string resource first; any exception falls back to
                        // opening url_facebook.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(view.getContext().getString(R.string.id_facebook)));
                        view.getContext().startActivity(i);
                    } catch (Exception e) {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(view.getContext().getString(R.string.url_facebook))));
                    }
                }
                else if (url.contains("youtube")) {
                    Intent intent = null;
                    try {
                        // The clicked URL goes to the YouTube app when installed, otherwise to any
                        // app that views it.
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setPackage("com.google.android.youtube");
                        intent.setData(Uri.parse(url));
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        intent = new Intent(Intent.ACTION_VIEW );
                        intent.setData(Uri.parse(url));
                        view.getContext().startActivity(intent);
                    }
                }
                else{
                    view.loadUrl(url);
                    // A link loaded here shows the loading overlay again. It is hidden only by the
                    // 5 second timer in onPageFinished.
                    progressContainer.setVisibility(View.VISIBLE);
                }
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for each finished page, so every page that finishes schedules its own pair
                // of timers, and browsing several pages brings several interstitial attempts.
                Handler handler = new Handler(Looper.getMainLooper());

                handler.postDelayed(new Runnable()
                {

                    public void run()
                    {
                        // The timers skip their work once the activity is finishing, so nothing is
                        // shown on a closing screen, nor from one that has been recreated.
                        if (!isFinishing() && !isDestroyed()) {
                            if(AppItem.adType.equals("admob")){
                                showInterstitial();
                            } else {
                                // AppLovin shows only when isReady() reports a loaded ad;
                                // otherwise this attempt is skipped until another page finishes.
                                if (maxInterstitialAd.isReady()){
                                    maxInterstitialAd.showAd();
                                }

                            }
                        }

                    }
                }, 20000);


                handler = new Handler(Looper.getMainLooper());

                handler.postDelayed(new Runnable()
                {

                    public void run()
                    {
                        if (!isFinishing()) {
                            progressContainer.setVisibility(View.GONE);
                        }

                    }
                }, 5000);

            }
        });

        // The first page loads only after the client is set, so its links and its finish follow
        // the rules above.
        webView.loadUrl(URL);

        return webView;
    }
    /**
     * Requests one AdMob interstitial with the admob_interstitial unit id; the callback fills or
     * clears mInterstitialAd, which showInterstitial reads. A failed load is not retried here, so
     * the field stays null and showInterstitial only logs.
     */
    private void initInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, AppItem.admob_interstitial, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });

    }

    void createInterstitialAd() {
        // Builds the AppLovin interstitial for this activity with the applovin_interstitial id.
        // Its listener loads again after a load failure (with back-off), after a display failure
        // and after the ad is hidden.
        maxInterstitialAd = new MaxInterstitialAd(AppItem.applovin_interstitial, this);
        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                // Interstitial ad is ready to be shown. MaxInterstitialAd.isReady() will now return true
                retryAttempt = 0;
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                // Interstitial ad failed to load. Retry with exponentially higher delays up to a maximum delay of 64 seconds.

                retryAttempt++;
                // The delay doubles with each failure and stops at 2^6 seconds: attempt 1 waits 2
                // s, attempt 3 waits 8 s, and attempt 6 and later wait 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

                new Handler().postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        maxInterstitialAd.loadAd();
                    }
                }, delayMillis );
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                // Interstitial ad failed to display. Load the next ad.
                maxInterstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {}

            @Override
            public void onAdClicked(final MaxAd ad) {}

            @Override
            public void onAdHidden(final MaxAd ad) {
                // Interstitial ad is hidden. Pre-load the next ad.
                maxInterstitialAd.loadAd();
            }
        });

        // Load the first ad.
        maxInterstitialAd.loadAd();
    }


    /**
     * Called from the 20 second timer on the AdMob path; it shows at most one ad per call.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd != null) {
            // A shown ad can't be shown again, so it is dropped and the next one is requested.
            mInterstitialAd.show(this);
            mInterstitialAd = null;
            initInterstitialAd();
        } else {
            Log.d("Interstitial", "The interstitial ad wasn't ready yet.");
        }
    }
}
