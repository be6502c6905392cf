/*
 * Hosts HomeFragment inside a navigation drawer and starts a 15 second StartupTimer. When the
 * timer finishes it sets the static timerFinished flag, which other screens check before showing
 * interstitials. onCreate loads an interstitial, starts the timer, sets the toolbar, adds
 * HomeFragment only on a fresh start, applies the font to the drawer header and menu, then wires
 * the drawer toggle and the navigation listener. Static toolbar, navigationView and startupTimer
 * fields let other code reach the most recently created instance without a reference to it. Back
 * from HomeFragment moves to AppListActivity and finishes this activity.
 */
package com.melsario.wwesuperstarsthemesongs.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsario.wwesuperstarsthemesongs.R;
import com.melsario.wwesuperstarsthemesongs.fragment.HomeFragment;
import com.melsario.wwesuperstarsthemesongs.utils.AdsManager;
import com.melsario.wwesuperstarsthemesongs.utils.FontHelper;

import java.lang.reflect.Field;

public class HomeActivity extends AppCompatActivity {
    public static StartupTimer startupTimer;
    public static NavigationView navigationView;
    /**
     * In this code only StartupTimer.onFinish sets it, and being static it outlives the activity
     * that started the timer.
     */
    public static boolean timerFinished = false;
    static TextView titleView;
    private static Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private FragmentManager fragmentManager;
    private Handler handler = new Handler();
    /**
     * Starts at 15000 ms, the timer length. onTick lowers it to the time left.
     */
    private long remainingMillis = 15000;

    /**
     * Home swaps in a new HomeFragment and resets the title. The store and share items start
     * outside activities. For the store links, startActivity sits inside try, so if no app handles
     * the link the exception is logged and the drawer stays open. Rate us doesn't mark its item as
     * checked.
     */
    private void onNavItemSelected(int itemId, final MenuItem item) {
        fragmentManager = getSupportFragmentManager();
        switch (itemId) {
            case R.id.nav_home:
                item.setChecked(true);
                // replace removes whatever fragment is in content_frame, with the app name as its
                // tag.
                fragmentManager.beginTransaction().replace(R.id.content_frame, new HomeFragment(), getResources().getString(R.string.app_name)).commit();
                setToolbarTitle(getResources().getString(R.string.app_name));
                drawerLayout.closeDrawers();
                break;
            case R.id.nav_more_apps:
                item.setChecked(true);
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                    startActivity(intent);
                    drawerLayout.closeDrawers();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.nav_rate_us:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.melsario.wwesuperstarsthemesongs"));
                    startActivity(intent);
                    drawerLayout.closeDrawers();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.nav_share:
                item.setChecked(true);
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.melsario.wwesuperstarsthemesongs");
                startActivity(Intent.createChooser(intent, "Share Via"));
                drawerLayout.closeDrawers();
                break;
        }
    }

    /**
     * Static, so it works only after some HomeActivity onCreate has set toolbar; before that,
     * toolbar is null and this throws NullPointerException.
     */
    public static void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    public static StartupTimer getStartupTimer() {
        return startupTimer;
    }

    private TextView findTitleView() {
        // The toolbar keeps its title view in a private field
        TextView tv = null;
        try {
            Field titleField = toolbar.getClass().getDeclaredField("mTitleTextView");
            titleField.setAccessible(true);
            tv = (TextView) titleField.get(toolbar);
            FontHelper.DEFAULT.applyToTextView(HomeActivity.this, tv);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        return tv;
    }

    /**
     * syncState runs after the listener is attached, so the toolbar's drawer indicator matches the
     * drawer's current open or closed state.
     */
    protected void setupDrawer() {
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    /**
     * Only the menu's top-level items get the font. The listener returns true so the tapped item
     * is shown as selected.
     */
    public void setupNavigation() {
        Menu menu = navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            FontHelper.DEFAULT.applyToMenuItem(this, item);
        }
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(final MenuItem item) {
                int itemId = item.getItemId();
                fragmentManager = getSupportFragmentManager();
                onNavItemSelected(itemId, item);
                return true;
            }
        });

    }

    @Override
    public void onBackPressed() {
        // If HomeFragment is showing, back goes to AppListActivity and finishes this one.
        // Otherwise a new HomeFragment is added on top of the current fragment and the title
        // reset; fragmentManager was set in onCreate.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment) {
            Log.d("----", "CategoryWiseImageFragment");
            Intent intent =new Intent(HomeActivity.this,AppListActivity.class);
            startActivity(intent);
            finish();
        } else {
            Log.d("----", "OtherFragment");
            fragmentManager.beginTransaction().add(R.id.content_frame, new HomeFragment()).commit();
            setToolbarTitle(getResources().getString(R.string.app_name));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        FontHelper.DEFAULT.applyToLayout(HomeActivity.this, (ViewGroup) findViewById(android.R.id.content));
        AdsManager.loadInterstitial(this);
        // Ticks about once a second for 15000 ms, then onFinish sets timerFinished.
        startupTimer = new StartupTimer(remainingMillis, 1000);
        getStartupTimer().start();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.txtTitle);
        setSupportActionBar(toolbar);
        fragmentManager = getSupportFragmentManager();
        // A recreated activity gets its HomeFragment back from the saved state.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.content_frame, new HomeFragment()).commit();
        }

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer header is its first header view, index 0.
        TextView textView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.txtHeaderTitle);
        textView.setText(getResources().getString(R.string.app_name));
        FontHelper.DEFAULT.applyToTextView(HomeActivity.this, textView);
        findTitleView();
        setupDrawer();
        setupNavigation();
    }

    /**
     * A non-static inner class, so each tick writes the owning activity's remainingMillis while
     * the finish flag it sets is shared static state.
     */
    public class StartupTimer extends CountDownTimer {

        public StartupTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void onFinish() {
            timerFinished = true;
        }

        @Override
        public void onTick(long ms) {
            remainingMillis = ms;
        }
    }
}
