/*
 * Stand-in for the Firebase storage client (a hosted service, not rebuilt): the storage at the
 * app's google_storage_bucket setting.
 */
package com.google.firebase.e;

import android.app.ActivityThread;
import android.content.Context;

public class a {
    private static a instance;
    private final String bucket;

    private a(String bucket) {
        this.bucket = bucket;
    }

    /** The app's storage. */
    public static synchronized a a() {
        if (instance == null) {
            Context app = ActivityThread.currentApplication();
            int id = app.getResources().getIdentifier("google_storage_bucket", "string", app.getPackageName());
            instance = new a(app.getString(id));
        }
        return instance;
    }

    /** The root of the bucket. */
    public e c() {
        return new e(bucket, "");
    }
}
