package com.example.demoapplication.pages.player;

import androidx.media3.common.Player;

/**
 * Reacts only to state 4. The player seeks with (5, 0) and play is re-requested through audio
 * focus, in the same sequence the lifecycle observer's a uses.
 */
public final class VideoPlayerListener implements Player.Listener {

  public final VideoPlayerHolder owner;

  public VideoPlayerListener(VideoPlayerHolder owner) {
    this.owner = owner;
  }

  @Override
  public final void onPlaybackStateChanged(int state) {
    if (state == 4) {
      VideoPlayerHolder owner = this.owner;
      owner.player.seekTo(0);
      owner.player.play();
    }
  }
}
