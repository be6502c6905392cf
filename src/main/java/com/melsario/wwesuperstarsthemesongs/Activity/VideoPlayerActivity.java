/*
 * Plays one video with EasyVideoPlayer. onCreate reads the address from the "videoUrl" extra, sets
 * it as the source with autoplay on, and registers the activity as the player's callback. Of those
 * callback methods here, all are empty except a_, which calls player.f(). Menu selections act as
 * Back, and onPause calls player.g() when player.e() returns true.
 */
package com.melsario.wwesuperstarsthemesongs.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.melsario.wwesuperstarsthemesongs.R;
import com.melsario.wwesuperstarsthemesongs.utils.FontHelper;

public class VideoPlayerActivity extends AppCompatActivity implements com.afollestad.easyvideoplayer.a {

    private EasyVideoPlayer player;
    private String videoUrl;

    @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_player);

      FontHelper.DEFAULT.applyToLayout(this,(ViewGroup) findViewById(android.R.id.content));

    player = (EasyVideoPlayer) findViewById(R.id.player);
    player.setCallback(this);

      // The extra is read on each creation, so a recreated activity reads it again from the same
      // intent.
      videoUrl = getIntent().getStringExtra("videoUrl");
      player.setSource(Uri.parse(videoUrl));

    player.setAutoPlay(true);
      player.a();
  }

    @Override
    public void a(EasyVideoPlayer player) {

    }

    @Override
    public void a(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void a(EasyVideoPlayer player, Exception e) {

    }

    @Override
    public void a_(int i) {
        player.f();
    }

    @Override
    public void b(EasyVideoPlayer player) {

    }

    @Override
    public void b(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void c(EasyVideoPlayer player) {

    }

    @Override
    public void d(EasyVideoPlayer player) {

    }

    @Override
    public void e(EasyVideoPlayer player) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, whatever its id, is handled as Back, which finishes the activity.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player.e()) {
            Log.w("Pause", String.valueOf(player));
            player.g();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
