package com.example.demoapplication.pages.player;

import analytics.DefaultPlaybackAnalytics;
import analytics.PlaybackAnalytics;

import android.media.AudioTrack;
import android.media.Spatializer;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import androidx.lifecycle.LifecycleOwner;

import bandwidth.BandwidthEstimator;
import bandwidth.DefaultBandwidthEstimator;

import checks.StateChecks;

import java.util.HashSet;

import mediacommon.ModuleRegistry;

import mediautil.DeviceUtil;
import mediautil.MediaLog;
import mediautil.ThreadHandler;

import playback.FocusController;
import playback.IndexedCallback;
import playback.InternalPlayer;
import playback.PlaybackEngine;
import playback.PlaybackSnapshot;
import playback.StateSupplier;

import support.ResourceHolder;

import text.CueSet;

import trackselection.TrackSelectorImpl;

/**
 * Drives the holder's player from lifecycle callbacks. a prepares and restarts playback, e pauses,
 * and onDestroy releases the player. All three do nothing when the holder has no player.
 */
class VideoPlayerLifecycleObserver implements androidx.lifecycle.d_2 {


    public final ContentViewHolderVideo holder;

    public VideoPlayerLifecycleObserver(ContentViewHolderVideo holder) {
        this.holder = holder;
    }

    @Override
    public final void a(LifecycleOwner owner) {
        ContentViewHolderVideo holder = this.holder;
        PlaybackEngine player = holder.player;
        if (player != null) {
            player.prepare();
            PlaybackEngine current = holder.player;
            current.checkThread();
            int playbackState = current.getPlaybackState();
            // The focus result picks the play reason: 1 when the result is 1, and 2 for any other
            // result.
            int focusResult = current.audioFocusManager.updateFocus(playbackState, true);
            current.applyPlayWhenReady(focusResult, focusResult != 1 ? 2 : 1, true);
        }
    }

    @Override
    public final void e(LifecycleOwner owner) {
        PlaybackEngine player = this.holder.player;
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        PlaybackEngine player = this.holder.player;
        if (player != null) {
            // Releases the player and every resource it holds
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(player))).append(" [AndroidXMedia3/1.3.1] [")
                    .append(DeviceUtil.deviceInfo).append("] [");
            HashSet registeredModules = ModuleRegistry.modules;
            String modules;
            // modulesString is read while holding the ModuleRegistry class lock.
            synchronized (ModuleRegistry.class) {
                modules = ModuleRegistry.modulesString;
            }
            MediaLog.info("ExoPlayerImpl", builder.append(modules).append("]").toString());
            player.checkThread();
            int sdkInt = DeviceUtil.sdkInt;
            // Below API 21 the player's own AudioTrack is released here. The field is nulled so
            // the track is not released twice.
            if (sdkInt < 21) {
                AudioTrack track = player.audioTrack;
                if (track != null) {
                    track.release();
                    player.audioTrack = null;
                }
            }
            player.noisyManager.setEnabled(false);
            player.wakeLockManager.setStayAwake(false);
            player.wifiLockManager.setStayAwake(false);
            FocusController focusController = player.audioFocusManager;
            // The listener is cleared before focus is abandoned, so no listener is registered when
            // the abandon runs.
            focusController.listener = null;
            focusController.abandon();
            InternalPlayer internalPlayer = player.internalPlayer;
            boolean released;
            // The internal player's lock is held while sending message 7 and waiting up to
            // releaseTimeoutMs for released to become true. An already released player or a dead
            // looper thread counts as released without waiting.
            synchronized (internalPlayer) {
                if (!internalPlayer.released && internalPlayer.looper.getThread().isAlive()) {
                    internalPlayer.handler.sendEmptyMessage(7);
                    internalPlayer.waitUninterruptibly(new StateSupplier(internalPlayer, 0), internalPlayer.releaseTimeoutMs);
                    released = internalPlayer.released;
                } else {
                    released = true;
                }
            }
            // Event 10 is sent only when the wait timed out. It must go out before
            // listeners.release() below.
            if (!released) {
                player.listeners.sendEvent(10, new IndexedCallback(1));
            }
            player.listeners.release();
            player.updateHandler.handler.removeCallbacksAndMessages(null);
            BandwidthEstimator bandwidthMeter = player.bandwidthMeter;
            PlaybackAnalytics analyticsCollector = player.analyticsCollector;
            ((DefaultBandwidthEstimator) bandwidthMeter).eventDispatcher.removeListener(analyticsCollector);
            PlaybackSnapshot info = player.playbackInfo;
            // The position estimate is applied first so the idle snapshot starts from a current
            // position.
            if (info.sleepingForOffload) {
                player.playbackInfo = info.withEstimatedPosition();
            }
            // Final snapshot: state 1, the loading period equals the playing period, the buffered
            // position equals the position, and the buffered duration is 0.
            PlaybackSnapshot idleInfo = player.playbackInfo.withState(1);
            player.playbackInfo = idleInfo;
            PlaybackSnapshot loadingInfo = idleInfo.withLoadingPeriod(idleInfo.periodId);
            player.playbackInfo = loadingInfo;
            loadingInfo.bufferedPositionUs = loadingInfo.positionUs;
            player.playbackInfo.totalBufferedDurationUs = 0L;
            DefaultPlaybackAnalytics analytics = (DefaultPlaybackAnalytics) player.analyticsCollector;
            ThreadHandler analyticsHandler = analytics.handler;
            StateChecks.checkNotNull(analyticsHandler);
            analyticsHandler.post(new androidx.activity.d_2(analytics, 10));
            TrackSelectorImpl trackSelector = (TrackSelectorImpl) player.trackSelector;
            // The spatializer listener is removed under the selector lock, only on API 32 and
            // above, and only when both listener and handler are set. Nulling both makes a repeat
            // call do nothing.
            synchronized (trackSelector.lock) {
                if (sdkInt >= 32) {
                    ResourceHolder spatializerHolder = trackSelector.spatializerHolder;
                    if (spatializerHolder != null) {
                        Object listener = spatializerHolder.listener;
                        if (listener != null && spatializerHolder.handler != null) {
                            ((Spatializer) spatializerHolder.spatializer)
                                    .removeOnSpatializerStateChangedListener((Spatializer.OnSpatializerStateChangedListener) listener);
                            ((Handler) spatializerHolder.handler).removeCallbacksAndMessages(null);
                            spatializerHolder.handler = null;
                            spatializerHolder.listener = null;
                        }
                    }
                }
            }
            trackSelector.invalidationListener = null;
            trackSelector.bandwidthMeter = null;
            player.removeSurfaceCallbacks();
            // Only a surface owned by the player is released here.
            Surface surface = player.ownedSurface;
            if (surface != null) {
                surface.release();
                player.ownedSurface = null;
            }
            player.currentCues = CueSet.EMPTY;
            Log.i("TAG", "onDestroy: Player released");
        }
    }
}
