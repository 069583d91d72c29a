/*
 * Builds the main screen: a toolbar with a drawer toggle, a navigation drawer whose item taps this
 * activity handles, and a ViewPager of three tab fragments tied to a TabLayout. A drawer item
 * either moves the pager to its first tab, opens the in-app page viewer on an address from a
 * string resource, starts the more-apps screen, or hands a VIEW intent to whatever app claims the
 * address. The drawer is closed after every item.
 */
package com.ralvavik.allbrand;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ralvavik.allbrand.utils.LoadPagesWebView;

/**
 * Main screen: the Home, Cart and Account tabs under the toolbar, and the navigation drawer that
 * opens the other pages.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Kept as fields because the drawer handler needs both after onCreate: the drawer to close it,
     * the pager to jump back to Home.
     */
    DrawerLayout drawerLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // As a drawer listener the toggle turns its icon along with the drawer's slide, and
        // syncState then matches the icon to the drawer's present open or closed state.
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager()));
        TabLayout tabs = findViewById(R.id.tabs);
        // The tab strip takes its count and labels from the adapter, so tabs and pages stay in the
        // same order.
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.nav_about_us) {
            openPage(R.string.url_about_us);
        } else if (id == R.id.nav_contact_us) {
            openPage(R.string.url_contact_us);
        } else if (id == R.id.nav_privacy_policy) {
            openPage(R.string.url_terms_conditions);
        } else if (id == R.id.nav_more_apps) {
            startActivity(new Intent(this, MoreApps.class));
        } else if (id == R.id.nav_facebook) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_facebook))));
        } else if (id == R.id.nav_instagram) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_instagram))));
        } else if (id == R.id.nav_rate_us) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        }
        // Reached for every id, including one that matches no branch; returning true marks the
        // item as handled.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /** Opens the page viewer on the page whose address is the given string resource. */
    private void openPage(int urlResId) {
        Intent intent = new Intent(this, LoadPagesWebView.class);
        intent.putExtra("url", getString(urlResId));
        startActivity(intent);
    }

    /** The three tabs, in the order Home, Cart, Account. */
    private class TabsAdapter extends FragmentPagerAdapter {

        private final int[] titles = {R.string.tab_home, R.string.tab_cart, R.string.tab_account};

        TabsAdapter(FragmentManager fm) {
            // With this behaviour only the visible tab's fragment is resumed, and the neighbours
            // the pager keeps stay only started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The pager calls this only when it holds no fragment for the position yet. Any
            // position other than 0 and 1 falls to Account, which with a count of 3 means position
            // 2.
            switch (position) {
                case 0:
                    return new Tab_Home();
                case 1:
                    return new Tab_Cart();
                default:
                    return new Tab_Account();
            }
        }

        @Override
        public int getCount() {
            // Three titles make three tabs, so a new tab needs both a title here and a case in
            // getItem.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(titles[position]);
        }
    }
}
