/*
 * Watches one directory and reacts only when a file is created in it or moved into it. With
 * notification and auto-save both off, it just reschedules a debounced refresh broadcast.
 * Otherwise it shows a download notification at most once per 30 seconds and, when auto-save is
 * on, passes the new file to DownloadNotifier.loadAndNotify. Mode 0 and other modes run the same
 * logic with different URI bases, directories, handlers and notification tags ("wa" versus "wab").
 * The two flags and the handlers are static on DownloadNotifier, while lastTime belongs to the
 * notifier instance.
 */
package com.example.demoapplication.common;

import android.os.FileObserver;
import android.os.Handler;

public final class StatusFileObserver extends FileObserver {
    public final int type;
    public final DownloadNotifier owner;

    /**
     * path is the directory to watch; FileObserver delivers no events until startWatching is
     * called.
     */
    public StatusFileObserver(DownloadNotifier downloadNotifier, String path, int type) {
        super(path);
        this.type = type;
        this.owner = downloadNotifier;
    }

    @Override
    public final void onEvent(int event, String path) {
        int mode = this.type;
        DownloadNotifier downloadNotifier = this.owner;
        switch (mode) {
            case 0:
                // ALL_EVENTS keeps the event bits and drops flag bits.
                int action = event & FileObserver.ALL_EVENTS;
                // Deletes, modifications and other events fall through and are ignored.
                if (action == FileObserver.CREATE || action == FileObserver.MOVED_TO) {
                    if (!DownloadNotifier.notificationEnabled && !DownloadNotifier.autoSaveEnabled) {
                        Handler handler = DownloadNotifier.handlerStatus;
                        StatusBroadcastRunnable statusBroadcastRunnable = DownloadNotifier.statusCallback;
                        downloadNotifier.getClass();
                        // Removing before posting debounces: five files arriving 200 ms apart give
                        // one broadcast, 1000 ms after the last.
                        handler.removeCallbacks(statusBroadcastRunnable);
                        handler.postDelayed(statusBroadcastRunnable, 1000L);
                        return;
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    // Both modes of a notifier share lastTime, so a notification from one silences
                    // the other too. For example, files at 0 s and 20 s give one notification, and
                    // a file at 31 s gives a second.
                    if (DownloadNotifier.notificationEnabled && currentTimeMillis - downloadNotifier.lastTime > 30000) {
                        DownloadNotifier.showDownloadNotification(downloadNotifier, path, "wa");
                        downloadNotifier.lastTime = currentTimeMillis;
                    }
                    if (DownloadNotifier.autoSaveEnabled) {
                        // path here is the new file's name relative to the watched directory, as
                        // FileObserver reports it.
                        DownloadNotifier.loadAndNotify(downloadNotifier, "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses%2F", WhatsAppStatusPaths.statusDirPath, path);
                        return;
                    }
                    return;
                }
                return;
            default:
                int businessAction = event & FileObserver.ALL_EVENTS;
                if (businessAction == FileObserver.CREATE || businessAction == FileObserver.MOVED_TO) {
                    // Same decision as mode 0, written in the opposite order: the enabled case
                    // comes first, and the debounce on handlerDir is the fallback.
                    if (DownloadNotifier.notificationEnabled || DownloadNotifier.autoSaveEnabled) {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (DownloadNotifier.notificationEnabled && currentTimeMillis2 - downloadNotifier.lastTime > 30000) {
                            DownloadNotifier.showDownloadNotification(downloadNotifier, path, "wab");
                            downloadNotifier.lastTime = currentTimeMillis2;
                        }
                        if (DownloadNotifier.autoSaveEnabled) {
                            DownloadNotifier.loadAndNotify(downloadNotifier, "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses%2F", WhatsAppStatusPaths.businessStatusDirPath, path);
                            return;
                        }
                        return;
                    }
                    Handler handler2 = DownloadNotifier.handlerDir;
                    StatusBroadcastRunnable statusBroadcastRunnable2 = DownloadNotifier.dirCallback;
                    downloadNotifier.getClass();
                    handler2.removeCallbacks(statusBroadcastRunnable2);
                    handler2.postDelayed(statusBroadcastRunnable2, 1000L);
                    return;
                }
                return;
        }
    }
}
