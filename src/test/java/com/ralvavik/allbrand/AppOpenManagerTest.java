/*
 * Runs AppTest's two-foreground scenario against a temporary Firebase data file whose type is
 * admob, and expects one AdMob app-open show per foreground, both with the unit named in that
 * file.
 */
package com.ralvavik.allbrand;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** AdMob: with "type" admob, App starts AppOpenManager. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void useDefaultData() {
        // Cleared after each test so that later tests in the same JVM read the default data again.
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void adMobAppOpenAdIsOfferedEachTimeTheAppComesToTheForeground() throws Exception {
        File data = folder.newFile("admob.json");
        Files.writeString(data.toPath(), "{\"type\": \"admob\", \"admob_app_open\": \"open-unit\"}");
        System.setProperty("firebase.database.file", data.getPath());
        assertEquals(List.of("AdMob app-open shown: open-unit", "AdMob app-open shown: open-unit"), AppTest.startTwice());
    }
}
