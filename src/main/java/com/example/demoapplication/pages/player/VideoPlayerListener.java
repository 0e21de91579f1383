package com.example.demoapplication.pages.player;

import mediacommon.PlayerListener;

import playback.PlaybackEngine;

/**
 * Reacts only to state 4. The player seeks with (5, 0) and play is re-requested through audio
 * focus, in the same sequence the lifecycle observer's a uses.
 */
public final class VideoPlayerListener implements PlayerListener {

  public final ContentViewHolderVideo owner;

  public VideoPlayerListener(ContentViewHolderVideo owner) {
    this.owner = owner;
  }

  @Override
  public final void onStateChanged(int state) {
    if (state == 4) {
      ContentViewHolderVideo owner = this.owner;
      owner.player.seek(5, 0L);

      PlaybackEngine player = owner.player;
      player.checkThread();
      int gRepeatCount = player.getPlaybackState();
      int playWhenReadyChangeReason = player.audioFocusManager.updateFocus(gRepeatCount, true);
      player.applyPlayWhenReady(playWhenReadyChangeReason, playWhenReadyChangeReason != 1 ? 2 : 1, true);
    }
  }
}
