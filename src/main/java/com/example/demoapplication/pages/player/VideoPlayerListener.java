package com.example.demoapplication.pages.player;

import androidx.media3.common.Player;

/**
 * Repeats a video: when playback ends, it seeks to the start and plays again.
 */
public final class VideoPlayerListener implements Player.Listener {

  public final VideoPlayerHolder owner;

  public VideoPlayerListener(VideoPlayerHolder owner) {
    this.owner = owner;
  }

  @Override
  public final void onPlaybackStateChanged(int state) {
    if (state == Player.STATE_ENDED) {
      owner.player.seekTo(0);
      owner.player.play();
    }
  }
}
