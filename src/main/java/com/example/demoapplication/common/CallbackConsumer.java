/*
 * Runs one of two callbacks, chosen by the integer mode given at construction. Mode 0 treats the
 * owner as a DownloadNotifier and, for a non-null MediaItem, reschedules the notifier's shared
 * main-handler broadcast. Every other mode treats the owner as a SavedMediaFragment and
 * unregisters the given receiver from that fragment's local broadcast manager.
 */
package com.example.demoapplication.common;

import android.content.BroadcastReceiver;
import android.os.Handler;

import java.util.function.Consumer;

import media.MediaItem;
import app.saved.SavedMediaFragment;

public final class CallbackConsumer implements Consumer {
    public final int type;
    public final Object owner;

    public CallbackConsumer(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        int mode = this.type;
        Object target = this.owner;
        switch (mode) {
            case 0:
                DownloadNotifier downloadNotifier = (DownloadNotifier) target;
                // A null item schedules nothing, so only an actual result restarts the delay.
                if (((MediaItem) value) != null) {
                    downloadNotifier.getClass();
                    Handler handler = DownloadNotifier.handlerMain;
                    StatusBroadcastRunnable statusBroadcastRunnable = DownloadNotifier.mainCallback;
                    // Removing before posting debounces the broadcast: items arriving 1000 ms
                    // apart keep pushing it back, so a burst gives one broadcast 3000 ms after its
                    // last item.
                    handler.removeCallbacks(statusBroadcastRunnable);
                    handler.postDelayed(statusBroadcastRunnable, 3000L);
                    return;
                }
                downloadNotifier.getClass();
                return;
            default:
                // Any mode other than 0 lands here, so owner and value must be a
                // SavedMediaFragment and a BroadcastReceiver, or these casts throw
                // ClassCastException.
                SavedMediaFragment savedMediaFragment = (SavedMediaFragment) target;
                BroadcastReceiver broadcastReceiver = (BroadcastReceiver) value;
                int defaultMode = SavedMediaFragment.DEFAULT_MODE;
                // The receiver is unregistered through LocalBroadcastManager, so it must have been registered
                // there.
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(savedMediaFragment.requireContext()).unregisterReceiver(broadcastReceiver);
                return;
        }
    }
}
