/*
 * Stand-in for the Play services task library (part of the Firebase client, not rebuilt): a task
 * whose result is known; its success listeners hear it on the main thread.
 */
package com.google.android.gms.d;

import android.os.Handler;
import android.os.Looper;

public class g<T> {
    private final T result;

    public g(T result) {
        this.result = result;
    }

    /** Adds a success listener. */
    public g<T> a(final e<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(result);
            }
        });
        return this;
    }
}
