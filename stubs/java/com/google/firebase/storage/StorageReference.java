/*
 * Stand-in for the Firebase storage client (a hosted service, not rebuilt): a file path in the
 * bucket, whose download URL is http://<bucket>/<path>.
 */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class StorageReference {
    private final String bucket;
    private final String path;

    StorageReference(String bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    /** The child at the given path. */
    public StorageReference child(String child) {
        return new StorageReference(bucket, path.isEmpty() ? child : path + "/" + child);
    }

    /** The download URL of this file. */
    public Task<Uri> getDownloadUrl() {
        return Tasks.forResult(Uri.parse("http://" + bucket + "/" + path));
    }
}
