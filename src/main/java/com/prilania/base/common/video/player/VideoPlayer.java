/*
 * Wraps one ExoPlayer playing a local file and reports timing to a PlayerListener. The constructor
 * builds the player and listens for two things: the first time playback is ready, reported once as
 * onFirstTimeUpdate; and play/pause changes, which start or stop a loop on the main thread that
 * reports position, duration and buffered position. prepare loads a file path; release stops the
 * loop and frees the player.
 */
package com.prilania.base.common.video.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import java.io.File;

/**
 * An ExoPlayer for one local video, reporting its position to a PlayerListener.
 */
public class VideoPlayer {

    /**
     * Progress is reported about twice a second while playing.
     */
    private static final long PROGRESS_INTERVAL_MS = 500;

    private final ExoPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerListener playerListener;
    /**
     * Only ever set to false, so after the first ready state, later prepares on this instance do
     * not report onFirstTimeUpdate again.
     */
    private boolean firstReady = true;

    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            if (playerListener != null) {
                playerListener.onProgressUpdate(player.getCurrentPosition(), player.getDuration(), player.getBufferedPosition());
            }
            // Reposts itself even with no listener; the loop stops only through removeCallbacks in
            // onIsPlayingChanged or release.
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public VideoPlayer(Context context) {
        player = new ExoPlayer.Builder(context).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_READY && firstReady) {
                    firstReady = false;
                    if (playerListener != null) {
                        playerListener.onFirstTimeUpdate(player.getCurrentPosition(), player.getDuration());
                    }
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Removing first means two loops never run together when playing is reported more
                // than once.
                handler.removeCallbacks(progressUpdate);
                if (isPlaying) {
                    // Posted right away, so the first update arrives as playback starts rather
                    // than 500 ms later.
                    handler.post(progressUpdate);
                }
            }
        });
    }

    public void prepare(Context context, String path) {
        // The path is read as a file on the device and turned into a file Uri.
        MediaItem item = MediaItem.fromUri(Uri.fromFile(new File(path)));
        player.setMediaSource(new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(context)).createMediaSource(item));
        player.prepare();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void release() {
        // Stopping the loop before release keeps the runnable from querying a released player.
        handler.removeCallbacks(progressUpdate);
        player.release();
    }

    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public interface PlayerListener {
        void onFirstTimeUpdate(long position, long duration);

        void onProgressUpdate(long position, long duration, long bufferedPosition);
    }
}
