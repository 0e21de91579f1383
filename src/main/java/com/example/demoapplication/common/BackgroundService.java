/*
 * Keeps DownloadNotifier's notification and auto-save switches in step with start requests,
 * without a foreground notification. onCreate caches the DownloadNotifier instance in the static
 * manager. Each onStartCommand applies the intent's extras to DownloadNotifier's flags and to this
 * class's static copies, and the service stops itself when both switches end up off. onDestroy
 * resets DownloadNotifier only when no main screen is open.
 */
package com.example.demoapplication.common;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.demoapplication.MainActivity;

public class BackgroundService extends Service {
    public static DownloadNotifier manager;
    public static boolean autoSaveEnabled, notificationEnabled;

    @Override
    public final void onCreate() {
        super.onCreate();
        manager = DownloadNotifier.getInstance();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // An open main screen still uses the observers for its lists; it resets them when it goes.
        if (manager != null && MainActivity.openCount == 0) DownloadNotifier.reset();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported, so clients can only start this service.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (manager != null) {
                // An extra of 0 turns a switch on, 1 turns it off, and a missing extra (default 2)
                // leaves it as it was. For example, notification=1 with no autoSave stops the
                // service only if auto-save was already off.
                int notification = intent.getIntExtra("notification", 2);
                if (notification == 0) {
                    DownloadNotifier.notificationEnabled = true;
                    notificationEnabled = true;
                }
                if (notification == 1) {
                    DownloadNotifier.notificationEnabled = false;
                    notificationEnabled = false;
                }

                int autoSave = intent.getIntExtra("autoSave", 2);
                if (autoSave == 0) {
                    DownloadNotifier.autoSaveEnabled = true;
                    autoSaveEnabled = true;
                }
                if (autoSave == 1) {
                    DownloadNotifier.autoSaveEnabled = false;
                    autoSaveEnabled = false;
                }

                if (!autoSaveEnabled && !notificationEnabled) this.stopSelf();
            }
        }


        return super.onStartCommand(intent, flags, startId);
    }
}
