/*
 * Checks the splash screen in Robolectric. Right after create its logo carries a fade-in
 * animation, and once the looper has run, the Firebase values sit in AppItem's static fields.
 * MainActivity is started, with the splash finishing, between 5.5 s and 6.5 s after creation.
 */
package com.ralvavik.allbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AlphaAnimation;

import com.ralvavik.allbrand.utils.AppItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The splash copies the ad settings from Firebase and opens MainActivity after 6 s. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void copiesTheAdSettingsAndOpensMainActivityAfterSixSeconds() {
        // Taken before the build so that the later wait is measured from creation.
        long created = SystemClock.uptimeMillis();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        SplashActivity splash = controller.get();
        // Checked before start, which shows the animation is set during onCreate.
        assertTrue(splash.findViewById(R.id.splashLogo).getAnimation() instanceof AlphaAnimation);
        controller.start().resume().visible();
        // Runs the pending Firebase read so that the ad settings below are filled in.
        shadowOf(Looper.getMainLooper()).idle();

        // These match the sample data, which names AppLovin as the network.
        assertEquals("applovin", AppItem.adType);
        assertEquals("sample-admob-interstitial", AppItem.admob_interstitial);
        assertEquals("sample-admob-banner", AppItem.admob_banner);
        assertEquals("ca-app-pub-0000000000000000~0000000000", AppItem.admob_app_id);
        assertEquals("sample-admob-app-open", AppItem.admob_app_open);
        assertEquals("sample-applovin-interstitial", AppItem.applovin_interstitial);
        assertEquals("sample-applovin-banner", AppItem.applovin_banner);
        assertEquals("sample-applovin-sdk-key", AppItem.applovin_app_id);
        assertEquals("sample-applovin-app-open", AppItem.applovin_app_open);

        // Drawing the fade-in has moved the clock on already.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 5500 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // One more second brings the clock to 6.5 s after creation, past the 6 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
