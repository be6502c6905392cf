/*
 * Exercises CategoryWiseActivity as it is opened from the Category tab. openCategory walks the
 * launcher path into HomeActivity, taps a category row and keeps the intent that tap started. It
 * then builds the activity from that intent, which shows a loading dialog before the videos
 * arrive. Tests wait for the list's adapter, then check rows, case-insensitive search and taps
 * into DescriptionActivity. They also check how the loading dialog and toasts behave for an empty
 * category, for no network, and for an answer the app cannot read.
 */
package com.melsario.wwesuperstarsthemesongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.SearchView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

/** A category's videos, from the Category tab. */
@RunWith(RobolectricTestRunner.class)
public class CategoryWiseActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * Holds the intent that openCategory peeked before follow consumed it, so tests can read its
     * catId and catName extras.
     */
    private Intent sent;

    /** Taps the category at position on the home screen and opens what the tap started. */
    private Activity openCategory(int position, boolean online) {
        AppCompatActivity home = HomeActivityTest.home();
        ListView categories = HomeActivityTest.list(home, 1);
        if (!online) {
            // With no active network info, getActiveNetworkInfo returns null, so a connectivity
            // check such as NetworkUtil.getConnectivityStatus reports "404" instead of "200".
            shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        HomeActivityTest.tap(categories, position);
        // peekNextStartedActivity leaves the intent queued. follow then takes it with
        // getNextStartedActivity, so both steps see the same intent.
        sent = shadowOf(home).peekNextStartedActivity();
        Activity videos = BackendRule.follow(home);
        // The loading dialog must already exist once the activity is set up, before any answer has
        // been handled.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.imgLoading));
        return videos;
    }

    @Test
    public void listsTheCategoryVideosSearchesThemAndOpensOne() {
        Activity videos = openCategory(0, true);
        assertEquals("1", sent.getStringExtra("catId"));
        assertEquals("Entrance Themes", sent.getStringExtra("catName"));
        final ListView list = videos.findViewById(R.id.listView);
        // The adapter appears only after the answer has been handled on the main thread, so its
        // presence marks the load as done.
        BackendRule.waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getCount());
        assertEquals("Opening Fanfare|Entrance Themes|3:12", HomeActivityTest.row(list, 0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        SearchView search = (SearchView) ((Toolbar) videos.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.app_bar_search).getActionView();
        // "nIGHT" leaves one of the three rows, so matching ignores case. An empty query then
        // brings all three back.
        search.setQuery("nIGHT", false);
        assertEquals(1, list.getCount());
        search.setQuery("", false);
        assertEquals(3, list.getCount());
        // The query stays at "thunder", so row 0 of the filtered list is Thunder Steps, which the
        // details screen then shows. This proves the tap reads the filtered rows, not the
        // unfiltered order.
        search.setQuery("thunder", false);

        HomeActivityTest.tap(list, 0);
        Intent details = shadowOf(videos).peekNextStartedActivity();
        // The default passed here is true, so a missing flag extra fails the check just as a true
        // one would.
        assertFalse(details.getBooleanExtra("flag", true));
        Activity description = BackendRule.follow(videos);
        assertEquals("Name : Thunder Steps", DescriptionActivityTest.text(description, R.id.txtVideoTitle));
        assertEquals("Category : Entrance Themes", DescriptionActivityTest.text(description, R.id.txtVideoCategory));
    }

    @Test
    public void anEmptyCategoryClosesTheLoadingDialog() {
        // Position 3 is a category for which the data has no videos. The dialog must still close,
        // with an empty adapter set rather than none.
        Activity videos = openCategory(3, true);
        final ListView list = videos.findViewById(R.id.listView);
        BackendRule.waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineClosesTheLoadingDialogAndToastsAndSearchFindsNothing() {
        Activity videos = openCategory(0, false);
        // The offline path posts its work to the main looper, so the test idles before checking
        // the dialog and the toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("No Internet Connection Available", ShadowToast.getTextOfLatestToast());
        ((SearchView) ((Toolbar) videos.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.app_bar_search).getActionView()).setQuery("night", false);
        // Offline, no adapter is ever set, and a search query must not create one or throw.
        assertEquals(null, ((ListView) videos.findViewById(R.id.listView)).getAdapter());
    }

    @Test
    public void anUnreadableAnswerClosesTheLoadingDialogAndToasts() throws Exception {
        AppCompatActivity home = HomeActivityTest.home();
        // A local server on a free port (port 0) answers 200 with no body, since a length of -1
        // means none. Pointing http.proxyPort at it sends the app's requests there instead of to
        // the backend.
        HttpServer unreadable = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        unreadable.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        unreadable.start();
        // BackendRule.after clears http.proxyPort, so this override does not carry into later
        // tests.
        System.setProperty("http.proxyPort", String.valueOf(unreadable.getAddress().getPort()));
        try {
            HomeActivityTest.tap(HomeActivityTest.list(home, 1), 0);
            BackendRule.follow(home);
            BackendRule.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Stopped in finally, so the server is shut down even when waitFor times out.
            unreadable.stop(0);
        }
        assertEquals("Could Not Load The Videos", ShadowToast.getTextOfLatestToast());
    }
}
