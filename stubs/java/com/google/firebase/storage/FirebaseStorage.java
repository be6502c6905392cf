/*
 * Stand-in for the Firebase storage client (a hosted service, not rebuilt): the storage at the
 * app's google_storage_bucket setting.
 */
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    private final String bucket;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    /** The app's storage. */
    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            Context app = ActivityThread.currentApplication();
            int id = app.getResources().getIdentifier("google_storage_bucket", "string", app.getPackageName());
            instance = new FirebaseStorage(app.getString(id));
        }
        return instance;
    }

    /** The root of the bucket. */
    public StorageReference getReference() {
        return new StorageReference(bucket, "");
    }
}
