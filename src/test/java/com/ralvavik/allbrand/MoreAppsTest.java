/*
 * Robolectric tests of the more-apps screen with AppLovin ad settings put straight into AppItem.
 * They tap a grid row's button and check the VIEW intent and the interstitial logged 20 s later.
 * They cut the network so that the tap shows the no-connection dialog instead. They also build the
 * ad-mixing adapter by hand to check where banner rows fall, which app each content row shows, and
 * which network's banner a banner row holds.
 */
package com.ralvavik.allbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;
import com.ralvavik.allbrand.utils.AppItem;
import com.ralvavik.allbrand.utils.AppItemAdapterWithAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;

/** The more-apps grid, its banner rows, its links and its interstitial. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    private MoreApps moreApps;
    private RecyclerView grid;

    @Before
    public void open() {
        AppItem.adType = "applovin";
        AppItem.applovin_interstitial = "applovin-unit";
        moreApps = Robolectric.buildActivity(MoreApps.class).setup().get();
        grid = moreApps.findViewById(R.id.brand_recyclerView);
        // Lets pending main-thread work run so the grid holds its rows before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View clickApp(int position) {
        // Only rows laid out on screen can be found by position, so the tapped position must be
        // visible.
        View row = grid.getLayoutManager().findViewByPosition(position);
        row.findViewById(R.id.btnGoToApp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    @Test
    public void listsTheAppsInTwoColumnsOpensTheTappedOneAndShowsTheInterstitialAfterTwentySeconds() {
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Three apps and no banner row, since a banner only follows a tenth app.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View row = clickApp(1);
        assertEquals("Shop Two", ((TextView) row.findViewById(R.id.app_title)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.app_image)).getDrawable());
        Intent intent = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://two.example.com/", intent.getDataString());

        // Twenty seconds after the tap the interstitial is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("AppLovin interstitial shown: applovin-unit", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void offlineTheTapShowsTheNoConnectionDialog() {
        ConnectivityManager cm = (ConnectivityManager) moreApps.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network NetworkState.isOnline returns false, so the tap must not open
        // anything.
        shadowOf(cm).setActiveNetworkInfo(null);
        clickApp(0);
        assertNull(shadowOf(moreApps).getNextStartedActivity());
        DialogFragment dialog = (DialogFragment) moreApps.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        // The dialog is not cancelable, so only its own buttons close it.
        assertFalse(dialog.isCancelable());

        dialog.getView().findViewById(R.id.btn_Settings).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(moreApps).getNextStartedActivity().getAction());
        dialog.getView().findViewById(R.id.btn_GotIt).performClick();
        // The dismissal commits on the looper, and once it has run the dialog fragment is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(moreApps.getSupportFragmentManager().findFragmentByTag("fragment_alert"));
    }

    @Test
    public void aFullWidthBannerOfTheConfiguredNetworkFollowsEveryTenApps() {
        ArrayList<AppItem> apps = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            AppItem app = new AppItem();
            app.setAppName("App " + i);
            apps.add(app);
        }
        AppItemAdapterWithAds adapter = new AppItemAdapterWithAds(apps, moreApps);
        // With a banner after each ten apps, 21 apps give 23 rows: positions 0 to 9 are apps 0 to
        // 9, 10 is a banner, 11 to 20 are apps 10 to 19, 21 is a banner and 22 is app 20.
        assertEquals(23, adapter.getItemCount());
        FrameLayout parent = new FrameLayout(moreApps);
        for (int position = 0; position < 23; position++) {
            boolean ad = position == 10 || position == 21;
            // View type 1 is a banner row and 0 is an app row.
            assertEquals(ad ? 1 : 0, adapter.getItemViewType(position));
        }
        AppItemAdapterWithAds.MyViewHolder content = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(content, 22);
        assertEquals("App 20", content.title.getText().toString());

        AppItemAdapterWithAds.MyViewHolder banner = adapter.onCreateViewHolder(parent, 1);
        adapter.onBindViewHolder(banner, 10);
        // Bound twice on purpose, because the holder must still contain one banner view, not two.
        adapter.onBindViewHolder(banner, 10);
        assertEquals(1, banner.maxAdView.getChildCount());
        assertTrue(banner.maxAdView.getChildAt(0) instanceof MaxAdView);
        // The AppLovin banner is given the full width of its container.
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, banner.maxAdView.getChildAt(0).getLayoutParams().width);

        // Switching the network field changes which banner a newly bound row makes, and the AdMob
        // banner goes into a different container of the holder.
        AppItem.adType = "admob";
        banner = adapter.onCreateViewHolder(parent, 1);
        adapter.onBindViewHolder(banner, 21);
        adapter.onBindViewHolder(banner, 21);
        assertEquals(1, banner.adViewREl.getChildCount());
        assertTrue(banner.adViewREl.getChildAt(0) instanceof AdView);
    }
}
