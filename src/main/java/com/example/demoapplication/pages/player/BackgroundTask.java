package com.example.demoapplication.pages.player;

import android.content.Context;

import java.util.concurrent.Callable;

import analytics.EventLogger;
import app.utils.AppUtils;
import media.MediaItem;

/**
 * Executor task. Type 0 deletes the current media and returns the delete result. Any other type
 * logs "save", copies the media to cache and returns null. currentMedia is read when the task
 * runs, so a page change before then affects the new item.
 */
public final class BackgroundTask implements Callable {
    public final int taskType;
    public final PlayerActivity activity;

    public BackgroundTask(PlayerActivity activity, int taskType)
    {
        this.taskType = taskType;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        int taskType = this.taskType;
        PlayerActivity activity = this.activity;
        switch (taskType) {
            case 0:
                return AppUtils.deleteMediaFile(activity.currentMedia);
            default:
                int defaultValue = PlayerActivity.DEFAULT_VALUE;
                activity.getClass();
                EventLogger.logEvent(null, "save");
                MediaItem item = activity.currentMedia;
                Context appContext = activity.getApplicationContext();
                AppUtils.copyToCacheAndScan(appContext, item);
                return null;
        }
    }
}
