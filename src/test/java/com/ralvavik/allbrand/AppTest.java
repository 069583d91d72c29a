package com.ralvavik.allbrand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * On start, App sets up the app-open ad of the network that Firebase's "type" names; the
 * sample data names AppLovin. ProcessLifecycleOwner is process-wide, so each such class runs in a
 * JVM of its own (see pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appLovinAppOpenAdIsOfferedEachTimeTheAppComesToTheForeground() {
        assertEquals(List.of("AppLovin app-open shown: sample-applovin-app-open",
                "AppLovin app-open shown: sample-applovin-app-open"), startTwice());
    }

    /** Lets the application's Firebase reads finish, then brings the app to the foreground twice. */
    static List<String> startTwice() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        splash.start().resume();
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            shown.add(item.msg);
        }
        return shown;
    }
}
