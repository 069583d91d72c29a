/*
 * Robolectric tests of MainActivity. One walks the three tabs, checking each label, the URL its
 * WebView loaded and the loading overlay that goes once the page is reported finished. The other
 * selects drawer items through the menu and reads back the intent each one started, then checks
 * that Home returns the pager to the first tab and closes the drawer.
 */
package com.ralvavik.allbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ralvavik.allbrand.utils.LoadPagesWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The tabs show their pages, and the drawer opens the other pages. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsPageUnderAnOverlayUntilThePageHasFinished() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        String[] urls = {"https://shop.example.com/", "https://shop.example.com/cart", "https://shop.example.com/account"};
        String[] titles = {"Home", "Cart", "Account"};
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            // Lets the pager's fragment transaction run so that the selected tab's view exists.
            shadowOf(Looper.getMainLooper()).idle();
            // FragmentPagerAdapter tags its fragments as android:switcher:<pager id>:<position>,
            // so this finds the fragment for tab i.
            Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i);
            assertEquals(i, pager.getCurrentItem());
            WebView webView = tab.getView().findViewById(R.id.webView);
            View loadingScreen = tab.getView().findViewById(R.id.loadingScreen);
            ShadowWebView page = shadowOf(webView);
            assertEquals(urls[i], page.getLastLoadedUrl());
            assertEquals(View.VISIBLE, loadingScreen.getVisibility());
            // Fired by hand on the client the tab installed, because the overlay only goes when
            // this callback runs.
            page.getWebViewClient().onPageFinished(webView, urls[i]);
            assertEquals(View.GONE, loadingScreen.getVisibility());
        }
    }

    @Test
    public void drawerItemsOpenTheirPagesAndCloseTheDrawer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        ViewPager pager = activity.findViewById(R.id.view_pager);

        int[] pages = {R.id.nav_about_us, R.id.nav_contact_us, R.id.nav_privacy_policy};
        String[] pageUrls = {"https://shop.example.com/about-us", "https://shop.example.com/contact-us",
                "https://shop.example.com/privacy-policy"};
        // The About, Contact and Privacy items must each start the page viewer with the matching
        // address in its "url" extra.
        for (int i = 0; i < pages.length; i++) {
            Intent intent = select(activity, nav, pages[i]);
            assertEquals(LoadPagesWebView.class.getName(), intent.getComponent().getClassName());
            assertEquals(pageUrls[i], intent.getStringExtra("url"));
        }
        assertEquals(MoreApps.class.getName(), select(activity, nav, R.id.nav_more_apps).getComponent().getClassName());

        int[] outside = {R.id.nav_facebook, R.id.nav_instagram, R.id.nav_rate_us};
        String[] outsideUrls = {"https://facebook.example.com/shop", "https://instagram.example.com/shop",
                "market://details?id=com.ralvavik.allbrand"};
        // These three hand a VIEW intent to other apps, and rate-us carries the app's own package
        // name.
        for (int i = 0; i < outside.length; i++) {
            Intent intent = select(activity, nav, outside[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(outsideUrls[i], intent.getDataString());
        }

        // Starting from the last tab shows that Home really moves the pager rather than leaving it
        // at 0.
        pager.setCurrentItem(2);
        drawer.openDrawer(GravityCompat.START);
        nav.getMenu().performIdentifierAction(R.id.nav_home, 0);
        // Runs the drawer's close on the looper before its state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    private static Intent select(MainActivity activity, NavigationView nav, int itemId) {
        // Selects the item as a tap would, which calls the activity's listener, then pops the
        // intent it started, or null if it started none.
        nav.getMenu().performIdentifierAction(itemId, 0);
        return shadowOf(activity).getNextStartedActivity();
    }
}
