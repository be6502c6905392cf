/*
 * Stand-in for the Firebase storage client (a hosted service, not rebuilt): a file path in the
 * bucket, whose download URL is http://<bucket>/<path>.
 */
package com.google.firebase.e;

import android.net.Uri;

import com.google.android.gms.d.g;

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
    public g<Uri> b() {
        return new g<>(Uri.parse("http://" + bucket + "/" + path));
    }
}
