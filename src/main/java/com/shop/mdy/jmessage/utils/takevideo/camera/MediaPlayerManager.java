/*
 * Keeps one MediaPlayer at a time. playMedia always releases the previous player first, then
 * builds a looping player on the given surface and starts it once asynchronous preparation
 * finishes. stopMedia stops and releases the current player.
 */
package com.shop.mdy.jmessage.utils.takevideo.camera;

import android.app.Application;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;

/**
 * Plays a recorded clip in a loop on a surface (the preview after recording).
 */
public class MediaPlayerManager {
    private static final String TAG = "TakeVideoPlayer";
    /**
     * Created lazily under the class lock; only the first call's argument reaches the constructor,
     * which does not keep it.
     */
    private static MediaPlayerManager instance;

    private MediaPlayer player;

    private MediaPlayerManager(Application context) {
    }

    public static synchronized MediaPlayerManager getInstance(Application context) {
        if (instance == null) {
            instance = new MediaPlayerManager(context);
        }
        return instance;
    }

    public void playMedia(Surface surface, String path) {
        stopMedia();
        if (path == null) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setSurface(surface);
            player.setLooping(true);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "Cannot play " + path, e);
            stopMedia();
        }
    }

    public void stopMedia() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // not started yet
            }
            player.release();
            // Nulling the field makes repeated stopMedia calls do nothing.
            player = null;
        }
    }
}
