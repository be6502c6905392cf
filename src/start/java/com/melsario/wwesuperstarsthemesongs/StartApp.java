package com.melsario.wwesuperstarsthemesongs;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start program (README): starts the backend stand-in, launches the app from its launcher
 * under Robolectric, follows the activities that the app starts into AppListActivity and prints
 * what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void start() {
        Activity splash = BackendRule.launch();
        System.out.println("[" + splash.getClass().getSimpleName() + "] "
                + ((TextView) splash.findViewById(R.id.txtVersion)).getText());
        Activity apps = BackendRule.appList(splash);
        final GridView grid = apps.findViewById(R.id.gvApps);
        BackendRule.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        System.out.println("[" + apps.getClass().getSimpleName() + "]");
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_app_name);
            System.out.println("  " + name.getText());
        }
    }
}
