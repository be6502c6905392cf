/*
 * Robolectric tests that launch the splash screen in three settings: with the backend reachable,
 * with no active network, and with requests that cannot connect. The BackendRule field prepares
 * each test. Its static launch and waitFor helpers start the activity and poll a condition.
 * Results are read back from the static lists in FaqData, which the splash fills. Time is moved on
 * by idling the main looper: the online case expects AppListActivity to be started, and the
 * failure cases expect a toast, then a finish with nothing started.
 */
package com.melsario.wwesuperstarsthemesongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.melsario.wwesuperstarsthemesongs.Activity.AppListActivity;
import com.melsario.wwesuperstarsthemesongs.App.AppController;
import com.melsario.wwesuperstarsthemesongs.utils.FaqData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start from the launcher, online and offline. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void onlineFillsThemesAndCategoriesThenOpensAppList() {
        Activity splash = BackendRule.launch();
        // Reference identity, not equality: the app's singleton must be the very Application
        // object Robolectric created for the test.
        assertTrue(AppController.getInstance() == RuntimeEnvironment.getApplication());
        assertEquals("Version 1.0", ((TextView) splash.findViewById(R.id.txtVersion)).getText().toString());

        // The lists fill from an asynchronous read, so this polls until all 4 categories are in
        // before checking the rest.
        BackendRule.waitFor(() -> FaqData.categories.size() == 4);
        assertEquals(6, FaqData.allThemes.size());
        // newest first, with its category's name
        assertEquals("Thunder Steps", FaqData.allThemes.get(0).getTitle());
        assertEquals("Entrance Themes", FaqData.allThemes.get(0).getCategory());
        assertEquals("3:01", FaqData.allThemes.get(0).getDuration());
        assertEquals("Classic Themes", FaqData.categories.get(1).getCatName());
        assertEquals("2", FaqData.categories.get(1).getCatId());
        // Having the data is not enough to move on; the switch to the list screen waits on the
        // clock.
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(AppListActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineToastsAndFinishesAfterThreeSeconds() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network reported, the splash takes its offline branch and never issues a
        // request.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity splash = BackendRule.launch();
        assertEquals("No Internet Connection Available", ShadowToast.getTextOfLatestToast());

        // Idling 2900 ms and then 100 more pins the finish to the 3000 ms mark: not earlier, and
        // not later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        assertTrue(FaqData.allThemes.isEmpty());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aFailedRequestToastsAndFinishesAfterThreeSeconds() {
        // The app reaches the backend through the JVM proxy settings, so pointing the port here
        // makes its reads fail to connect.
        System.setProperty("http.proxyPort", "1"); // nothing listens there
        Activity splash = BackendRule.launch();
        // The failure toast comes only after the background read gives up, so it is polled for
        // rather than read at once.
        BackendRule.waitFor(() -> "Could Not Load The Themes".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
