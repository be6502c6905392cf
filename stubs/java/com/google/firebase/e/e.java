/*
 * Stand-in for the Firebase storage client (a hosted service, not rebuilt): a file path in the
 * bucket, whose download URL is http://<bucket>/<path>.
 */
package com.google.firebase.e;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class e {
    private final String bucket;
    private final String path;

    e(String bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    /** The child at the given path. */
    public e a(String child) {
        return new e(bucket, path.isEmpty() ? child : path + "/" + child);
    }

    /** The download URL of this file. */
    public Task<Uri> b() {
        return Tasks.forResult(Uri.parse("http://" + bucket + "/" + path));
    }
}
