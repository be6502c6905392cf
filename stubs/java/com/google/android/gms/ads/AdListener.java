/*
 * Stand-in for the mobile ads library (an ad service, not rebuilt): the ad events, all empty
 * by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** An ad loaded. */
    public void a() {
    }

    /** The ad was closed. */
    public void b() {
    }

    /** The user left the app from the ad. */
    public void c() {
    }

    /** The ad opened. */
    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
