/*
 * Checks when HomeActivity lets a tap show an interstitial, read through
 * AdsManager.interstitialAd.isLoaded turning false. With the ad loaded, a tap before the 15 s
 * timer leaves it loaded. After idling 15 s, HomeActivity.timerFinished is set and the next tap
 * shows the ad. Closing the ad loads the next one and clears timerFinished, so the gate waits for
 * another 15 s run. The test then repeats the check with the details screen's content tap.
 */
package com.melsario.wwesuperstarsthemesongs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.melsario.wwesuperstarsthemesongs.Activity.HomeActivity;
import com.melsario.wwesuperstarsthemesongs.utils.AdsManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Interstitials only after HomeActivity's 15 s timer, which a closed ad restarts. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialGateTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void tapsShowAnAdOnlyOnceTheTimerHasRun() {
        AppCompatActivity home = HomeActivityTest.home();
        ListView themes = HomeActivityTest.list(home, 0);
        // Once home is set up, the ad is expected to be loaded, so each later isLoaded of false
        // marks an ad that was shown.
        assertTrue(AdsManager.interstitialAd.isLoaded());

        HomeActivityTest.tap(themes, 0);
        assertTrue("no ad before the timer", AdsManager.interstitialAd.isLoaded());

        // Idling 15 s of looper time fires HomeActivity's timer without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(HomeActivity.timerFinished);
        HomeActivityTest.tap(themes, 0);
        assertFalse("the ad shows", AdsManager.interstitialAd.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("closing it loads the next", AdsManager.interstitialAd.isLoaded());
        assertFalse(HomeActivity.timerFinished);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue("the timer ran again", HomeActivity.timerFinished);
        // follow opens a details screen from an intent the earlier theme taps started, so its
        // content tap can be checked against the same gate.
        Activity details = BackendRule.follow(home);
        details.findViewById(R.id.relative).performClick();
        assertFalse(AdsManager.interstitialAd.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(HomeActivity.timerFinished);
    }
}
