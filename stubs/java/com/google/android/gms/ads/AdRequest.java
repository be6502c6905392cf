/*
 * Stand-in for the mobile ads library (an ad service, not rebuilt): an ad request and its
 * builder.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /** Adds a test device; the stand-in serves every device alike. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
