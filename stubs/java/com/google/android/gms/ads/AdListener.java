/*
 * Stand-in for the mobile ads library (an ad service, not rebuilt): the ad events, all empty
 * by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** An ad loaded. */
    public void onAdLoaded() {
    }

    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The user left the app from the ad. */
    public void onAdLeftApplication() {
    }

    /** The ad opened. */
    public void onAdOpened() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
