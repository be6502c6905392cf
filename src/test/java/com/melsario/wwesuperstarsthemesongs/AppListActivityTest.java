/*
 * Drives AppListActivity as it is reached from the launcher. Each test goes through BackendRule's
 * launch and appList, which reset the app's static state and serve answers from the local backend.
 * It then idles the main looper until the grid's adapter holds rows. The tests check the grid's
 * rows and their store links, the skip link, and the back-press flow, where the rating dialog and
 * the exit toast depend on the answer stored in the WWETheme preferences.
 */
package com.melsario.wwesuperstarsthemesongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.TextView;

import com.melsario.wwesuperstarsthemesongs.Activity.HomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The other apps, skip, and leaving AppListActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppListActivityTest {
    /**
     * Starts the backend and clears FaqData's static lists before each test, so the grid's rows
     * come from stubs/server/data rather than from an earlier test's state.
     */
    @Rule
    public final BackendRule backend = new BackendRule();
    private Activity apps;
    private GridView grid;

    @Before
    public void openAppList() {
        apps = BackendRule.appList(BackendRule.launch());
        grid = apps.findViewById(R.id.gvApps);
        // The grid fills from a network answer handled off the main thread, so the test idles the
        // main looper until at least one row exists. waitFor gives up after 500 rounds with a 20
        // ms sleep each, about ten seconds plus the idling.
        BackendRule.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
    }

    @Test
    public void gridShowsTheAppsAndATapOpensTheirStorePage() {
        assertEquals(3, grid.getAdapter().getCount());
        String[] names = {"Quiz Time", "Pocket Notes", "Sky Watch"};
        for (int i = 0; i < names.length; i++) {
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_app_name);
            assertEquals(names[i], name.getText().toString());
        }
        // getView with a null convertView builds a fresh row for position 1. Clicking its
        // MainLayout runs the click handler the adapter wired for that row, so the started intent
        // carries the second app's store link.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.MainLayout).performClick();
        Intent store = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.pocketnotes", store.getDataString());
    }

    @Test
    public void skipOpensHome() {
        apps.findViewById(R.id.txtSkip).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(apps).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksForARatingUntilGivenThenExitsOnASecondPress() {
        // The first back press shows the rating dialog. Its neutral button dismisses it without
        // finishing, which is why the next back press can show the dialog again.
        AlertDialog dialog = backShowsRateDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // later
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(apps.isFinishing());

        // The positive button starts the app's own store page and stores isGive as true in
        // WWETheme. That stored answer is what makes later back presses skip the dialog.
        backShowsRateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // rate
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.melsario.wwesuperstarsthemesongs",
                shadowOf(apps).getNextStartedActivity().getDataString());
        assertTrue(apps.getSharedPreferences("WWETheme", Context.MODE_PRIVATE).getBoolean("isGive", false));

        // From here on, back presses use a two-press exit. The first press must toast and must not
        // open a new dialog, which the identity check against the latest dialog proves.
        Dialog rated = ShadowDialog.getLatestDialog();
        apps.onBackPressed();
        assertTrue(rated == ShadowDialog.getLatestDialog());
        assertEquals("Press Once Again To Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(apps.isFinishing());
        // A press 3 s after the first still does not finish, while one 2 s after that does. The
        // test thus expects the exit window to lapse within 3 s and to still be open after 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        apps.onBackPressed();
        assertFalse(apps.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        apps.onBackPressed();
        assertTrue(apps.isFinishing());
    }

    @Test
    public void noToTheRatingFinishes() {
        // The negative button finishes the activity and starts nothing, unlike the positive
        // button, which starts a store intent.
        backShowsRateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(apps.isFinishing());
        assertNull(shadowOf(apps).getNextStartedActivity());
    }

    /**
     * Shared step for the rating tests: a back press, then idling so the dialog is shown. The cast
     * relies on the latest dialog being the support AlertDialog.
     */
    private AlertDialog backShowsRateDialog() {
        apps.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
