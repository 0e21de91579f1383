package com.example.demoapplication.pages.player;

import android.content.Context;

import java.util.concurrent.Callable;

import analytics.EventLogger;
import app.utils.AppUtils;
import media.MediaItem;

/**
 * Executor task. Type 0 deletes the current media and returns the delete result. Any other type
 * logs "save", copies the media to cache and returns null. Both act on the item shown when the
 * task was made (the tapped page), even if the page changes before the task runs.
 */
public final class BackgroundTask implements Callable {
    public final int taskType;
    public final PlayerActivity activity;
    public final MediaItem media;

    public BackgroundTask(PlayerActivity activity, int taskType)
    {
        this.taskType = taskType;
        this.activity = activity;
        this.media = activity.currentMedia;
    }

    @Override
    public final Object call() {
        int taskType = this.taskType;
        PlayerActivity activity = this.activity;
        switch (taskType) {
            case 0:
                return AppUtils.deleteMediaFile(media);
            default:
                int defaultValue = PlayerActivity.DEFAULT_VALUE;
                activity.getClass();
                EventLogger.logEvent(null, "save");
                MediaItem item = media;
                Context appContext = activity.getApplicationContext();
                AppUtils.saveAndScan(appContext, item);
                return null;
        }
    }
}
