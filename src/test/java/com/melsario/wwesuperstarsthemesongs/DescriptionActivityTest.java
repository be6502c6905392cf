/*
 * Follows a tap on the All Themes tab into DescriptionActivity and checks the four labelled fields
 * filled from the theme's data. A tap on the content area then yields the intent for
 * VideoPlayerActivity. That activity runs under Robolectric's media player shadow, and the test
 * reads the player before and after pausing it.
 */
package com.melsario.wwesuperstarsthemesongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.melsario.wwesuperstarsthemesongs.Activity.VideoPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A theme's details from the All Themes tab, and its video. */
@RunWith(RobolectricTestRunner.class)
public class DescriptionActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Reads a TextView's text as a String; the other tests in this package use it too.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tapOnAThemeShowsItsDetailsAndItsContentPlaysTheVideo() {
        AppCompatActivity home = HomeActivityTest.home();
        // Row 1 of the All Themes list is the theme whose fields are asserted below.
        HomeActivityTest.tap(HomeActivityTest.list(home, 0), 1);
        Activity details = BackendRule.follow(home);

        assertEquals("Name : Quiet Strings", text(details, R.id.txtVideoTitle));
        assertEquals("Duration : 2:15", text(details, R.id.txtVideoDuration));
        assertEquals("Category : Instrumentals", text(details, R.id.txtVideoCategory));
        // The shown text is trimmed before comparing, so whitespace around the description does
        // not fail the check.
        assertEquals("Description : Strings only.", text(details, R.id.txtVideoDescription).trim());

        details.findViewById(R.id.relative).performClick();
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://videos.example/upload/videos/video5.mp4", play.getStringExtra("videoUrl"));

        // ShadowMediaPlayer needs media info registered for the exact data source before a player
        // prepares it. Here that is a 60000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(play.getStringExtra("videoUrl"))), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<VideoPlayerActivity> video = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup();
        // Idling lets the work posted to the main looper during setup run before the player is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        EasyVideoPlayer player = video.get().findViewById(R.id.player);
        assertTrue(player.e());
        video.pause();
        assertFalse(player.e());
    }
}
