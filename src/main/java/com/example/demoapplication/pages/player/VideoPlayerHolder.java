package com.example.demoapplication.pages.player;

import android.view.View;

import androidx.media3.ui.PlayerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.ExoPlayer;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

/**
 * Pager holder that creates its own player for each inflated view and attaches it, with controls
 * on, to the video_player view.
 */
public final class VideoPlayerHolder extends PlayerHolder {
    public ExoPlayer player;
    /** Loop listener, added to the player once (PlayerAdapter, when loopPlay is set). */
    public VideoPlayerListener loopListener;
    public PlayerView playerView;

    public VideoPlayerHolder(View view)
    {
        super(view);
        player=new ExoPlayer.Builder(view.getContext()).build();
        playerView=view.findViewById(R.id.video_player);
        playerView.setPlayer(player);
        playerView.setUseController(true);
        player.prepare();

        // The view's context is cast to AppCompatActivity, so this holder only works inside that activity
        // type; any other context throws ClassCastException.
        AppCompatActivity activity=(AppCompatActivity)view.getContext();
        activity.getLifecycle().addObserver(new VideoPlayerLifecycleObserver(this));
    }
    @Override
    public final void pausePlayer(){
        player.pause();
    }

    @Override
    public final void startPlayer(){
        player.prepare();
        player.play();

    }
}
