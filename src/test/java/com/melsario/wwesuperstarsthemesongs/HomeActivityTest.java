/*
 * Tests HomeActivity and supplies the shared steps the other screen tests use. home walks the
 * splash screen, the app list and its skip link into HomeActivity. list finds a tab's ListView
 * through HomeFragment's child fragments, tap clicks a row, and row renders a row as text. The
 * tests check the title, the banner, both tabs and their row counts from the backend data, and the
 * drawer's external links and home item. They also check the back press out to AppListActivity and
 * that recreating the activity leaves one HomeFragment.
 */
package com.melsario.wwesuperstarsthemesongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melsario.wwesuperstarsthemesongs.Activity.AppListActivity;
import com.melsario.wwesuperstarsthemesongs.Activity.HomeActivity;
import com.melsario.wwesuperstarsthemesongs.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home screen and its drawer. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private AppCompatActivity home;

    /** Follows the launcher's path to HomeActivity: splash, the other apps, skip. */
    static AppCompatActivity home() {
        Activity apps = BackendRule.appList(BackendRule.launch());
        // Skip starts HomeActivity, and follow builds it from that intent.
        apps.findViewById(R.id.txtSkip).performClick();
        AppCompatActivity home = (AppCompatActivity) BackendRule.follow(apps);
        // Idling runs the work posted during setup, so the fragments and tab lists are in place
        // before callers look them up.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The list of the home screen's tab: 0 All Themes, 1 Category. */
    static ListView list(AppCompatActivity home, int tab) {
        // content_frame holds HomeFragment, and the tab index picks a fragment from its child
        // manager's list. That fragment must already have a view, or getView() returns null and
        // findViewById throws.
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                .getChildFragmentManager().getFragments().get(tab).getView().findViewById(R.id.listView);
    }

    /** Taps the row at position of a list. */
    static void tap(ListView list, int position) {
        // performItemClick gets a freshly built row and uses position as both position and id, so
        // the list's item-click listener runs the way a tap would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The rows that a list of the home screen shows, as "title|category|duration" or "name". */
    static String row(ListView list, int position) {
        // A theme row has txtVideoTitle while a category row does not, so a missing title selects
        // the one-field form built from txtCatName.
        View row = list.getAdapter().getView(position, null, list);
        TextView title = row.findViewById(R.id.txtVideoTitle);
        TextView category = row.findViewById(R.id.txtCatName);
        if (title == null) return category.getText().toString();
        return title.getText() + "|" + category.getText() + "|" + ((TextView) row.findViewById(R.id.txtVideoDuration)).getText();
    }

    @Before
    public void openHome() {
        home = home();
    }

    @Test
    public void homeShowsTitleBannerAndBothTabsWithTheirLists() {
        assertEquals("Theme Songs", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Theme Songs", ((TextView) home.findViewById(R.id.txtHeaderTitle)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());

        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("All Themes", tabs.getTabAt(0).getText().toString());
        assertEquals("Category", tabs.getTabAt(1).getText().toString());

        ListView themes = list(home, 0);
        ListView categories = list(home, 1);
        // Six themes and four categories come from the backend's data, and the third category row
        // is Instrumentals.
        assertEquals(6, themes.getCount());
        assertEquals("Thunder Steps|Entrance Themes|3:01", row(themes, 0));
        assertEquals(4, categories.getCount());
        assertEquals("Instrumentals", row(categories, 2));
    }

    @Test
    public void drawerItemsOpenTheirPagesAndBackLeavesToTheAppList() {
        NavigationView nav = home.findViewById(R.id.nav_view);
        // performIdentifierAction runs the drawer's item handler directly. Each external item
        // starts one intent, which getNextStartedActivity reads and removes before the next item
        // is tried.
        nav.getMenu().performIdentifierAction(R.id.nav_more_apps, 0);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio",
                shadowOf(home).getNextStartedActivity().getDataString());
        nav.getMenu().performIdentifierAction(R.id.nav_rate_us, 0);
        assertEquals("https://play.google.com/store/apps/details?id=com.melsario.wwesuperstarsthemesongs",
                shadowOf(home).getNextStartedActivity().getDataString());
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser, so the plain-text intent carrying the store link sits in
        // the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.melsario.wwesuperstarsthemesongs",
                share.getStringExtra(Intent.EXTRA_TEXT));

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The title is changed first, so the later check proves that the home item resets it to
        // "Theme Songs".
        toolbar.setTitle("Other");
        Fragment before = home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Choosing home must put a new HomeFragment in content_frame, not keep the old instance,
        // as assertNotSame checks.
        nav.getMenu().performIdentifierAction(R.id.nav_home, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment after = home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(after instanceof HomeFragment);
        assertNotSame(before, after);
        assertEquals("Theme Songs", toolbar.getTitle().toString());

        // Back from home starts AppListActivity and finishes home.
        home.onBackPressed();
        assertEquals(AppListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void recreatingKeepsOneHomeFragment() {
        // The activity is built directly, not through the launcher. recreate destroys and rebuilds
        // it, and the restored fragments plus any added on creation must hold exactly one
        // HomeFragment.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup().recreate();
        int homes = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) homes++;
        }
        assertEquals(1, homes);
    }
}
