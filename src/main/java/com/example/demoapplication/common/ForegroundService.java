/*
 * Handles the same switches as a start-on-demand service, but in the foreground under a silent
 * notification that opens SplashScreenActivity with the "nt_f" extra. onCreate creates the
 * notification channel on Android O and later and caches the DownloadNotifier instance. When an
 * intent arrives, onStartCommand first enters the foreground, then applies the notification and
 * autoSave extras to DownloadNotifier and to this class's static copies. A restart with no intent
 * reloads the switches from stored preferences, and START_STICKY asks the system for such
 * restarts.
 */
package com.example.demoapplication.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.example.demoapplication.MainActivity;
import com.example.demoapplication.SplashScreenActivity;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

public class ForegroundService extends Service {

    public static DownloadNotifier manager;
    public static boolean autoSaveEnabled, notificationEnabled;

    public final Notification buildNotification() {
        Intent notificationIntent = new Intent(this, SplashScreenActivity.class);
        notificationIntent.putExtra("nt_f", true);
        int flags = 0;
        // Android 12 and later require a mutability flag on every PendingIntent. Request code 0
        // means repeated builds point at the same PendingIntent.
        flags |= PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, flags);

        // The id must match the channel created in onCreate; below Android O it is ignored.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "channelId");
        notificationBuilder.setContentTitle(getString(R.string.service_title));
        notificationBuilder.setContentText(getString(R.string.service_text));
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setSilent(true);
        notificationBuilder.setSmallIcon(R.drawable.notification_round);

        return notificationBuilder.build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel("channelId", getString(R.string.service_title), NotificationManager.IMPORTANCE_DEFAULT);
            // On Android O and later the channel, not the builder, controls sound and vibration,
            // so both are turned off here. Creating the channel again keeps an existing channel
            // with this id.
            serviceChannel.setSound(null, null);
            serviceChannel.enableVibration(false);
            NotificationManager mNotificationManager =
                    getSystemService(NotificationManager.class);
            mNotificationManager.createNotificationChannel(serviceChannel);
        }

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
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (intent != null && manager != null) {
            // Newer than TIRAMISU means API 34 and later, where startForeground is given the
            // foreground service type explicitly.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                startForeground(1, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            } else {
                startForeground(1, buildNotification());
            }

            // 0 turns a switch on, 1 turns it off, and a missing extra (default 2) leaves the
            // earlier value.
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
        } else {
            // A sticky restart comes back in the foreground too.
            startForeground(1, buildNotification());
            // Also reached with an intent when manager is null. Preferences can only turn a switch
            // on here; a false preference leaves the static value as it was.
            CompositeHelper helper = CompositeHelper.getInstance(this);
            if (helper.getBooleanPref("autoSave", false)) {
                DownloadNotifier.autoSaveEnabled = true;
                autoSaveEnabled = true;
            }
            boolean defaultPermission;
            // From API 33, posting notifications needs a runtime permission, so the notification
            // switch defaults to off there and to on below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) defaultPermission = false;
            else defaultPermission = true;
            if (helper.getBooleanPref("notification", defaultPermission)) {
                DownloadNotifier.notificationEnabled = true;
                notificationEnabled = true;
            }
        }


        // After the process is killed, the system recreates the service and calls onStartCommand
        // with a null intent, which takes the preference branch above.
        return Service.START_STICKY;
    }
}
