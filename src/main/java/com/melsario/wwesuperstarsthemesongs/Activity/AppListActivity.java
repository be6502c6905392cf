/*
 * Shows a grid of app entries read from the "apps" node of the Firebase realtime database, and
 * guards leaving the screen with a preference-driven dialog or a double back press. onCreate
 * registers a value listener, and each data change rebuilds the shared FaqData.downloads list and
 * sets a new AppAdapter on the grid. The adapter gets only the activity, so it works from that
 * shared list. Back handling branches on the "isGive" flag stored in the "WWETheme" preferences,
 * and the skip text opens HomeActivity.
 */
package com.melsario.wwesuperstarsthemesongs.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.melsario.wwesuperstarsthemesongs.R;
import com.melsario.wwesuperstarsthemesongs.adapter.AppAdapter;
import com.melsario.wwesuperstarsthemesongs.utils.FaqData;
import com.melsario.wwesuperstarsthemesongs.utils.FontHelper;
import com.melsario.wwesuperstarsthemesongs.utils.PrefsHelper;
import com.melsario.wwesuperstarsthemesongs.utils.SongItem;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class AppListActivity extends AppCompatActivity {
    private GridView gridApps;
    private TextView skipText;
    /**
     * Stays true for 3 seconds after a first back press; confirmExit reads it to decide whether
     * the next press leaves.
     */
    private boolean exitPressed = false;
    private PrefsHelper prefs;
    DatabaseReference database;
    DatabaseReference appsRef;

    /**
     * Clearing first makes each snapshot replace the list instead of appending to it. Every child
     * needs a numeric string "id", or Integer.parseInt throws. The name, package and path values
     * are stored through setAlbum, setLength and setYear.
     */
    public void populateApps(DataSnapshot dataSnapshot) {
        FaqData.downloads.clear();
        for (DataSnapshot appSnapshot : dataSnapshot.getChildren()) {
            int id = Integer.parseInt(appSnapshot.child("id").getValue(String.class));
            String title = appSnapshot.child("name").getValue(String.class);
            String packageName = appSnapshot.child("package").getValue(String.class);
            String icon = appSnapshot.child("path").getValue(String.class);
            SongItem songItem = new SongItem();
            songItem.setAlbum(title);
            songItem.setLength(packageName);
            songItem.setYear(icon);
            FaqData.downloads.add(songItem);
        }
        // The adapter is recreated on every update, so the grid redraws from the refilled list.
        gridApps = (GridView) findViewById(R.id.gvApps);
        AppAdapter appAdapter = new AppAdapter(AppListActivity.this);
        gridApps.setAdapter(appAdapter);
    }
    /**
     * The first press sets the flag, shows a toast and schedules a reset after 3000 ms. For
     * example, presses at 0 s and 2 s exit, while presses at 0 s and 4 s only show the toast
     * twice.
     */
    public void confirmExit() {
        if (exitPressed) {
            super.onBackPressed();
        } else {
            exitPressed = true;
            Toast.makeText(this, "Press Once Again To Exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPressed = false;
                }
            }, 3000);
        }
    }

    @Override
    public void onBackPressed() {
        // The exit confirmation runs only when "isGive" is stored as true. When the key is absent
        // or false, com.b.a.b.a is called with the dialog style.
        if (prefs.hasKey("isGive")) {
            if (!prefs.getBoolean("isGive")) {
                com.b.a.b.a(AppListActivity.this, R.style.MyAlertDialogStyle);
            }else {
                confirmExit();
            }
        } else {
            com.b.a.b.a(AppListActivity.this, R.style.MyAlertDialogStyle);
        }

        // Registered on every back press, whatever branch ran above. a() stores "isGive" as true
        // so later presses take the confirmExit path, and b() finishes the activity.
        com.b.a.b.a(new com.b.a.b.a() {
            @Override
            public void a() {
                prefs.saveBoolean("isGive", true);
            }

            @Override
            public void b() {
                finish();
            }

            @Override
            public void c() {
                com.b.a.b.a(AppListActivity.this);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applist);
        FontHelper.DEFAULT.applyToLayout(AppListActivity.this,(ViewGroup) findViewById(android.R.id.content));
        prefs = new PrefsHelper(this, "WWETheme");
        database = FirebaseDatabase.getInstance().getReference();
        appsRef = database.child("apps");

        // The listener stays attached, so populateApps runs with the current data and again after
        // each change under "apps".
        appsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                populateApps(dataSnapshot);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        skipText =(TextView)findViewById(R.id.txtSkip);
        // HomeActivity is started without finishing this screen.
        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(AppListActivity.this,HomeActivity.class);
                startActivity(intent);
            }
        });

    }

}
