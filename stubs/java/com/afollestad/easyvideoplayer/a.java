/*
 * Stand-in for the video player library, which no registry serves: the events that
 * EasyVideoPlayer reports to its callback.
 */
package com.afollestad.easyvideoplayer;

import android.net.Uri;

public interface a {
    /** The source is being prepared. */
    void a(EasyVideoPlayer player);

    /** A source was set. */
    void a(EasyVideoPlayer player, Uri source);

    /** Loading or playing failed. */
    void a(EasyVideoPlayer player, Exception e);

    /** Buffering progress, in percent. */
    void a_(int percent);

    /** The source is prepared. */
    void b(EasyVideoPlayer player);

    /** Playback of the source completed. */
    void b(EasyVideoPlayer player, Uri source);

    /** Playback started. */
    void c(EasyVideoPlayer player);

    /** Playback paused. */
    void d(EasyVideoPlayer player);

    /** The player was released. */
    void e(EasyVideoPlayer player);
}
