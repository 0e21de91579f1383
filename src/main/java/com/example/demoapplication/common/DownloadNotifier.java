/*
 * Watches status folders and posts a notification for new media, held as a lazy singleton. The
 * constructor starts one StatusFileObserver for each folder that exists and builds
 * StatusBroadcastRunnable callbacks with their Handlers, all in static fields, so a new instance
 * stops the previous observers first. loadAndNotify loads a file through MediaFileSupplier on the
 * shared pool and hands the result to CallbackConsumer; showDownloadNotification picks image or
 * video by extension and posts a notification that opens SplashScreenActivity. reset stops the
 * observers and clears the instance so the next getInstance builds fresh ones.
 */
package com.example.demoapplication.common;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.widget.RemoteViews;

import com.example.demoapplication.SplashScreenActivity;
import com.example.demoapplication.myApplication;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

public final class DownloadNotifier {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    public static volatile DownloadNotifier instance;
    public final myApplication app;

    public static boolean autoSaveEnabled = false;
    public static boolean notificationEnabled = false;

    public static StatusBroadcastRunnable statusCallback;
    public static StatusBroadcastRunnable dirCallback;
    public static StatusBroadcastRunnable mainCallback;

    public static Handler handlerStatus;
    public static Handler handlerDir;
    public static Handler handlerMain;

    public static StatusFileObserver statusObserver;
    public static StatusFileObserver dirObserver;

    public long lastTime = 0;

    public DownloadNotifier() {
        app = myApplication.instance;
        // Whatsapp status
        if (WhatsAppStatusPaths.statusDirExists()) {
            statusCallback = new StatusBroadcastRunnable(this, 2);
            // Handler() binds to the calling thread's Looper, so the first getInstance call must
            // come from a thread that has one, such as the main thread, or it throws.
            handlerStatus = new Handler();
            // The watcher left by an earlier instance is stopped before being replaced, so two
            // observers never report the same folder.
            if (statusObserver != null) {
                statusObserver.stopWatching();
            }
            // Mode 0 marks the personal status folder; the business folder below uses mode 1.
            statusObserver = new StatusFileObserver(this, WhatsAppStatusPaths.statusDirPath, 0);
            statusObserver.startWatching();
        }
        // WhatsApp four b status
        if (WhatsAppStatusPaths.businessStatusDirFile.exists()) {
            dirCallback = new StatusBroadcastRunnable(this, 1);
            handlerDir = new Handler();
            if (dirObserver != null) {
                dirObserver.stopWatching();
            }
            dirObserver = new StatusFileObserver(this, WhatsAppStatusPaths.businessStatusDirPath, 1);
            dirObserver.startWatching();
        }
        // Built even when neither folder exists.
        mainCallback = new StatusBroadcastRunnable(this, 0);
        handlerMain = new Handler();
    }

    public static void loadAndNotify(DownloadNotifier notifier, String filePath, String relativePath, String appName) {
        // The supplier runs on the shared pool, while thenAcceptAsync with no executor runs the
        // consumer on CompletableFuture's default async executor.
        CompletableFuture.supplyAsync(new MediaFileSupplier(notifier, filePath, appName, relativePath), (ExecutorService) TaggedWrapper.getInstance().value)
                .thenAcceptAsync(new CallbackConsumer(notifier, 0));
    }

    public static void showDownloadNotification(DownloadNotifier notifier, String filePath, String appName) {
        // -1 means neither type and posts nothing. Example: "a/b.MP4" gives 1, "c.webp" gives 0,
        // "d.txt" stays -1.
        int type = -1;
        if (isVideo(filePath)) {
            type = 1;
        } else if (isImage(filePath)) {
            type = 0;
        }

        if (type != -1) {
            myApplication context = notifier.app;
            Intent viewIntent = new Intent(context, SplashScreenActivity.class);
            viewIntent.putExtra("nt_c", true);
            viewIntent.putExtra("type", type);
            viewIntent.putExtra("app", appName);
            // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras, so a tap always carries the latest type and app.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, viewIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.custom_notification);
            remoteViews.setTextViewText(R.id.title, context.getString(R.string.new_title));
            remoteViews.setTextViewText(R.id.content, context.getString(R.string.new_text));

            if (Build.VERSION.SDK_INT >= 26) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                // Channel "test" is created on every call; creating a channel that already exists
                // does not reset its sound or vibration, so these settings hold from its first
                // creation.
                NotificationChannel channel = new NotificationChannel("test", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                channel.setSound(null, null);
                channel.enableVibration(false);
                notificationManager.createNotificationChannel(channel);
                Notification notification = new Notification.Builder(context, "test").setStyle(new Notification.DecoratedCustomViewStyle())
                        .setSmallIcon(R.drawable.notification_round)
                        .setContentIntent(pendingIntent)
                        .setCustomContentView(remoteViews)
                        .setAutoCancel(true)
                        .build();
                // Cancel then notify with the same id, 1123, so each new file replaces the
                // previous notification instead of stacking.
                notificationManager.cancel(1123);
                notificationManager.notify(1123, notification);
                return;
            }
            // The pre-26 path uses id 1, not 1123. POST_NOTIFICATIONS exists only from API 33:
            // below it posting needs no grant, and a check of it would always fail.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "test");
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            builder.setSmallIcon(R.drawable.notification_round);
            // 0 is the default priority, which only matters on this pre-26 path where channels do
            // not exist.
            builder.setPriority(0);
            builder.setCustomContentView(remoteViews);
            builder.setContentIntent(pendingIntent);
            builder.setSilent(true);
            builder.setAutoCancel(true);
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            if (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                notificationManagerCompat.cancel(1);
                Notification notification = builder.build();
                notificationManagerCompat.notify(1, notification);
            }
        }
    }

    public static boolean isVideo(String path) {
        String[] videoExts = {"mp4"};
        // The extension is the text after the last dot, lowercased. With no dot lastIndexOf gives
        // -1, so the whole path is compared: "clip" matches nothing. A null path throws.
        String ext = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
        return Arrays.asList(videoExts).contains(ext);
    }

    public static boolean isImage(String path) {
        // Only these six extensions count as images; any other gives false.
        String[] imageExts = {"jpg", "jpeg", "png", "webp", "gif", "bmp"};
        String ext = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
        return Arrays.asList(imageExts).contains(ext);
    }

    /**
     * Only the observers and the instance are cleared; callbacks and handlers stay set until the
     * next constructor replaces them.
     */
    public static void reset() {
        if (statusObserver != null) {
            statusObserver.stopWatching();
            statusObserver = null;
        }
        if (dirObserver != null) {
            dirObserver.stopWatching();
            dirObserver = null;
        }
        instance = null;
    }

    /**
     * The outer check skips the lock once built; the inner one stops two threads that both saw
     * null from building twice.
     */
    public static DownloadNotifier getInstance() {
        if (instance == null) {
            synchronized (DownloadNotifier.class) {
                if (instance == null) {
                    instance = new DownloadNotifier();
                }
            }
        }
        return instance;
    }
}
