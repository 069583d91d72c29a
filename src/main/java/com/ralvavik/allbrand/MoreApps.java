/*
 * Shows a two-column grid of apps read from the bundled asset appsList.json, with ad rows spanning
 * the full width, and opens an app's URL when its cell is tapped. onCreate hides the grid behind a
 * loading screen, parses the asset into brandArrayList, then binds the adapter and reveals the
 * grid. It also loads one interstitial from AdMob or AppLovin, chosen by AppItem.adType. A
 * main-thread handler tries to show that interstitial once, 20 seconds after creation. Taps need a
 * connection; when offline, a tap opens a non-cancelable dialog instead of the browser.
 */
package com.ralvavik.allbrand;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralvavik.allbrand.utils.AppItem;
import com.ralvavik.allbrand.utils.AppItemAdapterWithAds;
import com.ralvavik.allbrand.utils.DialogNoConnection;
import com.ralvavik.allbrand.utils.NetworkState;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreApps extends AppCompatActivity {

    public ArrayList<AppItem> brandArrayList = new ArrayList<>();
    public AppItemAdapterWithAds brandListAdapter;
    public AppItem mBrand;
    RecyclerView brand_recyclerView;
    public LinearLayout btnBrand;
    public RelativeLayout loadingScreen;
    private InterstitialAd mInterstitialAd;
    private MaxInterstitialAd maxInterstitialAd;
    /**
     * Counts consecutive AppLovin load failures since the last success; it sets the retry delay in
     * createInterstitialAd.
     */
    private int retryAttempt;
    private String finalresult;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.black));
        mToolbar.setTitle(R.string.more_apps);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        brand_recyclerView = findViewById(R.id.brand_recyclerView);
        btnBrand = findViewById(R.id.btnGoToApp);
        loadingScreen  = findViewById(R.id.loadingScreen);
        // The grid stays hidden until initAppList finishes; if parsing throws, initAppList is
        // skipped and the loading screen stays visible.
        showSliderProgress();
        getBrandList();
        // The AdMob path starts MobileAds and loads immediately, without waiting for the
        // completion callback; any other adType uses AppLovin.
        if (AppItem.adType.equals("admob")) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            initInterstitialAd();
        }
        else{
            createInterstitialAd();
        }

        // The handler is bound to the main looper, so the ad is shown on the UI thread. It runs
        // 20000 ms after onCreate, and the isFinishing and isDestroyed checks stop it from showing
        // from an activity that is closing or has been recreated.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Show an interstitial after 20 seconds
                if (!isFinishing() && !isDestroyed()) {

                    if(AppItem.adType.equals("admob")) {
                        showInterstitial();
                    }
                    else {
                        // The AppLovin ad is shown only if it has already loaded; there is no
                        // second attempt if it is not ready at 20 seconds.
                        if (maxInterstitialAd.isReady())
                            maxInterstitialAd.showAd();
                    }

                }
            }
        }, 20000);

    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8. On an
     * IOException it returns null, the JSONObject constructor in getBrandList then throws, and
     * that method's catch handles it.
     */
    public String loadJSONFromAsset() {
        try {
            InputStream is = this.getAssets().open("appsList.json");

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private void getBrandList() {
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset());
            // optInt gives 0 for a missing status, so only an explicit status of 1 fills the list;
            // otherwise the list is not filled and initAppList still runs and shows it as it is.
            if(obj.optInt("status")==1)
            {
                // A missing "apps" array yields null here, and the loop then throws into the catch
                // below, so the grid is never shown.
                JSONArray appList= obj.optJSONArray("apps");
                // Clearing first keeps a repeated call from duplicating entries.
                brandArrayList.clear();
                for(int i=0; i<appList.length(); i++)
                {
                    JSONObject appsObj= appList.getJSONObject(i);
                    AppItem mBrand = new AppItem();
                    // optString yields an empty string for a missing key, so every entry is added
                    // even when fields are absent.
                    mBrand.setAppName(appsObj.optString("name"));
                    mBrand.setAppImage(appsObj.optString("image"));
                    mBrand.setAppURL(appsObj.optString("url"));
                    brandArrayList.add(mBrand);

                }
            }

            initAppList();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAppList() {
        // Builds a new adapter and layout manager on each call; the span lookup asks the adapter
        // for the view type at each position.
        brandListAdapter = new AppItemAdapterWithAds(brandArrayList, MoreApps.this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MoreApps.this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 2 columns, a content row takes one cell and an ad row spans the full row.
                switch (brandListAdapter.getItemViewType(position)) {
                    case AppItemAdapterWithAds.CONTENT:
                        return 1;
                    case AppItemAdapterWithAds.AD:
                        return gridLayoutManager.getSpanCount();
                    default:
                        return -1;
                }
            }
        });
        brand_recyclerView.setLayoutManager(gridLayoutManager);
        brand_recyclerView.setAdapter(brandListAdapter);
        brandListAdapter.setOnItemClickListner(new AppItemAdapterWithAds.OnItemClickListner() {
            @Override
            public void onItemClick(AppItem brand) {
                // Connectivity is checked at tap time, not when the list loads.
                if (NetworkState.isOnline()) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(brand.getAppURL())));
                } else {
                    showNoConnectionDialog();
                }
            }
        });
        hiderSliderProgress();
    }

    private void showNoConnectionDialog() {
        FragmentManager fm = getSupportFragmentManager();
        DialogNoConnection connection = DialogNoConnection.newInstance();
        connection.show(fm, "fragment_alert");
        // Set after show, so back presses and outside touches do not close the dialog.
        connection.setCancelable(false);
    }

    /**
     * The loading screen becomes INVISIBLE rather than GONE, so it keeps its layout space while
     * the grid is shown.
     */
    private void hiderSliderProgress() {
        brand_recyclerView.setVisibility(View.VISIBLE);
        loadingScreen.setVisibility(View.INVISIBLE);
    }

    private void showSliderProgress() {
        brand_recyclerView.setVisibility(View.GONE);
        loadingScreen.setVisibility(View.VISIBLE);
    }

    void createInterstitialAd() {

        // Creates and loads the AppLovin interstitial for AppItem.applovin_interstitial; the
        // listener reloads after each hide, display failure or load failure, so one ad stays
        // loaded.
        maxInterstitialAd = new MaxInterstitialAd( AppItem.applovin_interstitial, this );
        maxInterstitialAd.setListener( new MaxAdListener()
        {
            @Override
            public void onAdLoaded(final MaxAd ad)
            {
                // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

                // Reset retry attempt
                retryAttempt = 0;
            }

            @Override
            public void onAdHidden(final MaxAd ad)
            {
                // Interstitial ad is hidden. Pre-load the next ad
                maxInterstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(final MaxAd ad) {}

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error)
            {
                // Interstitial ad failed to load
                // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
                retryAttempt++;
                // The delay is 2^min(6, retryAttempt) seconds: attempts 1, 2 and 3 wait 2, 4 and 8
                // s, and attempt 6 and later wait 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

                // new Handler() binds to the looper of the thread running this callback, and the
                // retry load runs on that thread.
                new Handler().postDelayed( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        maxInterstitialAd.loadAd();
                    }
                }, delayMillis );
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
            {
                // Interstitial ad failed to display. Load the next ad
                maxInterstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {}
        } );
        // Load the first ad
        maxInterstitialAd.loadAd();
    }


    /**
     * Requests one AdMob interstitial. The callback stores it on success and clears it on failure,
     * and nothing here loads another after it is shown or fails.
     */
    private void initInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,  AppItem.admob_interstitial, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Called only from the 20-second handler, so an ad that arrives after that moment is never
     * shown.
     */
    private void showInterstitial() {
        // Show the ad if it's ready, otherwise just log it.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(MoreApps.this);
        } else {
            Log.d("Interstitial", "The interstitial ad wasn't ready yet.");
        }
    }

    private void showMessage(String msg) {
        Toast.makeText(MoreApps.this, msg, Toast.LENGTH_SHORT).show();
    }

}
