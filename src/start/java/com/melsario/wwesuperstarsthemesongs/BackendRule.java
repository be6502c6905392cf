package com.melsario.wwesuperstarsthemesongs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.melsario.wwesuperstarsthemesongs.Activity.HomeActivity;
import com.melsario.wwesuperstarsthemesongs.utils.FaqData;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Starts the backend stand-in on this machine from stubs/server/data and points the JVM's proxy
 * settings at it, so the app's fixed host names reach it; clears them afterwards. Also runs the
 * app the way a device does: from its launcher, following the activities it starts.
 */
public class BackendRule extends ExternalResource {
    private Backend backend;

    @Override
    protected void before() throws Exception {
        backend = new Backend(0, new File("stubs/server/data"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        // the app's static state starts as in a new process
        FaqData.allThemes.clear();
        FaqData.categories.clear();
        FaqData.favorites.clear();
        FaqData.downloads.clear();
        HomeActivity.timerFinished = false;
    }

    @Override
    protected void after() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        backend.stop();
    }

    /** Runs the main looper until done holds, waiting for answers from other threads. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Starts the activity that the launcher starts. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Follows the launcher's path from splash into AppListActivity, once splash has started it. */
    public static Activity appList(final Activity splash) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        return follow(splash);
    }

    /** Starts the activity of the intent that from started last. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        return start(next);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
