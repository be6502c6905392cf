/*
 * Stand-in for the Firebase Realtime Database client (a hosted service, not rebuilt): reads
 * nodes through the database's REST form at the app's firebase_database_url setting.
 */
package com.google.firebase.database;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            Context app = ActivityThread.currentApplication();
            int id = app.getResources().getIdentifier("firebase_database_url", "string", app.getPackageName());
            instance = new FirebaseDatabase(app.getString(id));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(url, "");
    }
}
