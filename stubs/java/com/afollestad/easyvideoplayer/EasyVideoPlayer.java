/*
 * Stand-in for the video player library, which no registry serves: a view that plays its source
 * with the framework's MediaPlayer on a SurfaceView and reports to its callback.
 */
package com.afollestad.easyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * Plays one source through a single MediaPlayer drawn on a child SurfaceView, which the surface
 * callbacks attach and detach. setSource stores the Uri and reports it; a() wires the player's
 * listeners, sets the data source and prepares asynchronously, auto-playing once prepared if
 * enabled. f() and g() start and pause. Detaching releases the player. setCallback must come
 * before setSource or a(), since both call the callback unchecked.
 */
public class EasyVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private a callback;
    private Uri source;
    private boolean autoPlay;

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCallback(a callback) {
        this.callback = callback;
    }

    public void setSource(Uri source) {
        this.source = source;
        callback.a(this, source);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Loads the source, and plays it once prepared when auto-play is on. */
    public void a() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                callback.b(EasyVideoPlayer.this);
                if (autoPlay) f();
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                callback.a_(percent);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                callback.b(EasyVideoPlayer.this, source);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                callback.a(EasyVideoPlayer.this, new Exception("Playback error " + what + ", " + extra));
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(getContext(), source);
            callback.a(this);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            callback.a(this, e);
        }
    }

    /** Whether the source is playing. */
    public boolean e() {
        return mediaPlayer.isPlaying();
    }

    /** Plays. */
    public void f() {
        mediaPlayer.start();
        callback.c(this);
    }

    /** Pauses. */
    public void g() {
        mediaPlayer.pause();
        callback.d(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mediaPlayer.setDisplay(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mediaPlayer.release();
        callback.e(this);
    }
}
