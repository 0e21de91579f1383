package com.example.demoapplication.pages.player;


import android.media.AudioTrack;
import android.media.Spatializer;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;



import java.util.HashSet;



import playback.PlayerContinueCallback;
import androidx.media3.exoplayer.ExoPlayer;




/**
 * Drives the holder's player from lifecycle callbacks. onResume prepares and restarts playback, onPause pauses,
 * and onDestroy releases the player. All three do nothing when the holder has no player.
 */
class VideoPlayerLifecycleObserver implements DefaultLifecycleObserver {


    public final VideoPlayerHolder holder;

    public VideoPlayerLifecycleObserver(VideoPlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        VideoPlayerHolder holder = this.holder;
        ExoPlayer player = holder.player;
        if (player != null) {
            player.prepare();
            holder.player.play();
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        ExoPlayer player = this.holder.player;
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        ExoPlayer player = this.holder.player;
        if (player != null) {
            // Releases the player and every resource it holds
            player.release();
            Log.i("TAG", "onDestroy: Player released");
        }
    }
}
