/*
 * Holds one process-wide interstitial ad and its request in static fields, and also loads banner
 * ads. loadInterstitial must run before showInterstitial. showInterstitial shows the interstitial
 * when it is ready and otherwise re-sends the stored request. It then sets a listener that, when
 * the ad closes, loads the next ad, clears HomeActivity.timerFinished and restarts the timer from
 * HomeActivity.getStartupTimer. Because the fragments check timerFinished before calling
 * showInterstitial, the flag and this listener together space out the ads.
 */
package com.melsario.wwesuperstarsthemesongs.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.melsario.wwesuperstarsthemesongs.Activity.HomeActivity;
import com.melsario.wwesuperstarsthemesongs.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdsManager {

    /**
     * Shared by every caller. It is null until loadInterstitial runs and is replaced by a new
     * object on each later call.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Built in loadInterstitial and re-sent for every later load, both after a close and after a
     * not-ready show.
     */
    public static AdRequest interstitialRequest;
    public static String exampleKey  = "EXAMPLE";
    public static String logTag      = "AdsLog";

    public static void loadInterstitial(final Context context) {
        interstitialAd = new InterstitialAd(context);
        // The ad unit id comes from a string resource, so the context is needed for that lookup as
        // well as for creating the ad.
        interstitialAd.setAdUnitId(context.getString(R.string.intertitial_ad));
        interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);
        Log.d(AdsManager.logTag,"Send New Ads Request................ :) ");
    }

    public static void showInterstitial() {
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
            Log.w(AdsManager.logTag,"Ads Is Show................ :) ");
        }else{
            // When the ad is not ready, nothing is shown on this tap; the new request only
            // prepares an ad for a later tap.
            interstitialAd.loadAd(interstitialRequest); //send again request
        }
        //region -InterstitialAd Listener
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.e(AdsManager.logTag,"onAdFailedToLoad....");
            }

            // ad closed: request the next ad and restart the timer
            @Override
            public void onAdClosed() {
                Log.d(AdsManager.logTag,"onAdClosed");
                // Clearing timerFinished here keeps the fragments from showing another interstitial
                // until the flag is set again.
                interstitialAd.loadAd(interstitialRequest);
                Log.w(AdsManager.logTag,"Send New Ads Request................ :) ");
                HomeActivity.timerFinished = false;
                HomeActivity.getStartupTimer().start();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.d(AdsManager.logTag, "onAdLeftApplication....");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e(AdsManager.logTag,"onAdOpened....---------------------------------------- :) ");
            }

        });
        //endregion

    }

    public static void loadBannerAd(final AdView adView) {
        // Each call builds a new request that carries a test-device entry.
        adView.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner becomes visible only after a successful load.
                adView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // GONE rather than INVISIBLE, so a failed banner takes up no layout space.
                adView.setVisibility(View.GONE);
            }
        });
    }
}
