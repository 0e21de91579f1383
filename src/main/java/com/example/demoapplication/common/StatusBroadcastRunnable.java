/*
 * Broadcasts a status change each time it runs, with the action string and delivery path fixed by
 * its type at construction. It reads the application context from its DownloadNotifier owner on
 * every run, so each posting goes through the owner's current app.
 */
package com.example.demoapplication.common;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

/**
 * Type 0 sends an app-wide broadcast limited to this package. Every other type goes through LocalBroadcastManager
 * instead. Each action string comes from resources.
 */
public final class StatusBroadcastRunnable implements Runnable {
    public final int type;
    public final DownloadNotifier owner;

    public StatusBroadcastRunnable(DownloadNotifier downloadNotifier, int type) {
        this.type = type;
        this.owner = downloadNotifier;
    }

    @Override
    public final void run() {
        int mode = this.type;
        DownloadNotifier downloadNotifier = this.owner;
        switch (mode) {
            case 0:
                Context context = downloadNotifier.app;
                Intent intent = new Intent(context.getResources().getString(R.string.autoMediaSaved));
                // Setting the package restricts delivery of this process-wide broadcast to
                // receivers in this app's own package.
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
                return;
            case 1:
                // LocalBroadcastManager reaches only receivers registered with it in this process.
                // SavedMediaFragment's receivers are unregistered the same way in
                // CallbackConsumer.
                LocalBroadcastManager.getInstance(downloadNotifier.app).sendBroadcast(new Intent(downloadNotifier.app.getResources().getString(R.string.newBStatusBroadcast)));
                return;
            default:
                LocalBroadcastManager.getInstance(downloadNotifier.app).sendBroadcast(new Intent(downloadNotifier.app.getResources().getString(R.string.newStatusBroadcast)));
                return;
        }
    }
}
