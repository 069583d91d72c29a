package com.ralvavik.allbrand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.ralvavik.allbrand.utils.AppItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Short taps on the home page are counted, and the App.triggerClicks-th shows an interstitial. */
@RunWith(RobolectricTestRunner.class)
public class TabHomeTest {

    private WebView homePage(String adType) {
        AppItem.adType = adType;
        AppItem.admob_interstitial = "admob-unit";
        AppItem.applovin_interstitial = "applovin-unit";
        App.countClicks = 0;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags page 0 of the pager this way.
        Tab_Home tab = (Tab_Home) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        return tab.webView;
    }

    /** Tab_Home times a tap by the wall clock. */
    private static void touch(WebView page, long millis, float distance) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The sleep lets real time pass between down and up, and 0 gives a tap as short as the
        // thread allows.
        Thread.sleep(millis);
        // Only x moves, so distance is the whole drift of the finger.
        page.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100 + distance, 100, 0));
    }

    private static int adsShown() {
        return ShadowLog.getLogsForTag("Ads").size();
    }

    @Test
    public void theFifthShortTapShowsTheAppLovinInterstitialAndTheCountStartsAgain() throws InterruptedException {
        WebView page = homePage("applovin");
        for (int i = 0; i < 4; i++) {
            touch(page, 0, 5);
        }
        assertEquals(0, adsShown());
        touch(page, 0, 5);
        assertEquals("AppLovin interstitial shown: applovin-unit", ShadowLog.getLogsForTag("Ads").get(0).msg);
        assertEquals(0, App.countClicks);
    }

    @Test
    public void longPressesAndDragsAreNotCounted() throws InterruptedException {
        WebView page = homePage("applovin");
        touch(page, 250, 0);
        touch(page, 0, 15);
        assertEquals(0, App.countClicks);
        // Together these bound the limits: 100 ms and 14 px count, but 250 ms or 15 px do not.
        touch(page, 100, 14);
        assertEquals(1, App.countClicks);
    }

    @Test
    public void withAdMobTheCountedTapShowsTheAdMobInterstitialOnceLoaded() throws InterruptedException {
        WebView page = homePage("admob");
        // Starting at the trigger value makes the next counted tap the one that shows an ad, and
        // the interstitial has already loaded during homePage's idle.
        App.countClicks = App.triggerClicks;
        touch(page, 0, 5);
        assertEquals("AdMob interstitial shown: admob-unit", ShadowLog.getLogsForTag("Ads").get(0).msg);
        assertEquals(0, App.countClicks);
    }
}
