/*
 * Drives the page viewer activity in Robolectric with a fixed "url" extra and AppLovin ad settings
 * written straight into AppItem's static fields. Its WebViewClient is taken from the shadow so
 * page-finished and link events can be fired by hand, and the main looper's clock is advanced to
 * see when the overlay goes and when the interstitial is logged under the Ads tag.
 */
package com.ralvavik.allbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvavik.allbrand.utils.AppItem;
import com.ralvavik.allbrand.utils.LoadPagesWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The page viewer shows its "url" and hands some links to other apps. */
@RunWith(RobolectricTestRunner.class)
public class LoadPagesWebViewTest {

    private LoadPagesWebView viewer;
    private WebViewClient client;

    @Before
    public void open() {
        // Set directly rather than through the splash, so the viewer sees these values without any
        // Firebase read.
        AppItem.adType = "applovin";
        AppItem.applovin_interstitial = "applovin-unit";
        Intent intent = new Intent().putExtra("url", "https://shop.example.com/about-us");
        viewer = Robolectric.buildActivity(LoadPagesWebView.class, intent).setup().get();
        client = shadowOf(viewer.webView).getWebViewClient();
    }

    @Test
    public void showsThePageThenDropsTheOverlayAfterFiveSecondsAndShowsTheInterstitialAfterTwenty() {
        assertEquals("https://shop.example.com/about-us", shadowOf(viewer.webView).getLastLoadedUrl());
        View loadingScreen = viewer.findViewById(R.id.loadingScreen);
        client.onPageFinished(viewer.webView, "https://shop.example.com/about-us");
        // At 4999 ms after the finish the overlay is still up, and one more millisecond, exactly
        // 5000 ms, hides it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertEquals(View.VISIBLE, loadingScreen.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.GONE, loadingScreen.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        // Another 15 s brings the total to 20 s after the finish, and only then does the Ads log
        // hold the interstitial line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals("AppLovin interstitial shown: applovin-unit", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void phoneWhatsAppAndSocialLinksGoToOtherAppsAndTheRestStay() {
        View loadingScreen = viewer.findViewById(R.id.loadingScreen);
        client.onPageFinished(viewer.webView, "https://shop.example.com/about-us");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Each row holds the link tapped, the address the started VIEW intent must carry, and the
        // package it must target, null meaning none. Instagram links all go to the shop's
        // Instagram address in the Instagram app, Facebook links go to a fb: page address, and
        // YouTube keeps its URL but targets the YouTube app.
        String[][] handedOn = {
                {"tel:123", "tel:123", null},
                {"whatsapp://send?text=hi", "whatsapp://send?text=hi", null},
                {"https://www.instagram.com/p/1", "https://instagram.example.com/shop", "com.instagram.android"},
                {"https://m.facebook.com/p/1", "fb://page/0", null},
                {"https://www.youtube.com/watch?v=1", "https://www.youtube.com/watch?v=1", "com.google.android.youtube"}};
        for (String[] link : handedOn) {
            assertTrue(client.shouldOverrideUrlLoading(viewer.webView, link[0]));
            Intent intent = shadowOf(viewer).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(link[1], intent.getDataString());
            assertEquals(link[2], intent.getPackage());
            // Handing a link on leaves the loaded page and its hidden overlay as they were.
            assertEquals(View.GONE, loadingScreen.getVisibility());
        }
        assertEquals("https://shop.example.com/about-us", shadowOf(viewer.webView).getLastLoadedUrl());

        // A link on the shop's own site is also reported as handled, but it is loaded into the
        // same WebView with the overlay shown again.
        assertTrue(client.shouldOverrideUrlLoading(viewer.webView, "https://shop.example.com/contact-us"));
        assertNull(shadowOf(viewer).getNextStartedActivity());
        assertEquals("https://shop.example.com/contact-us", shadowOf(viewer.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, loadingScreen.getVisibility());

        // A device without WhatsApp: the link is dropped and the viewer stays.
        shadowOf(viewer.getApplication()).checkActivities(true);
        // Robolectric's activity check makes the start throw when no app resolves the intent, yet
        // the call must still return true and start nothing.
        assertTrue(client.shouldOverrideUrlLoading(viewer.webView, "whatsapp://send?text=hi"));
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }
}
