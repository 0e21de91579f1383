/*
 * Handles every button on the player screen, with the action number picking the job: 0 saves, 1
 * deletes, 2 calls rateOrFinish, 3 opens the app-select dialog, 4 shares, 5 calls
 * scrollToAdjacent(false), and any other value calls scrollToAdjacent(true). Save and delete build
 * a BackgroundTask and submit it to the ExecutorService held in TaggedWrapper's value, so the file
 * work runs off the click thread. The media-based actions read the activity's currentMedia and
 * mediaName, which PlayerDataObserver keeps in step with the visible page.
 */
package com.example.demoapplication.pages.player;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import analytics.EventLogger;
import app.ui.TaskDispatcher;
import app.utils.AppUtils;
import com.example.demoapplication.common.StatusDataStore;
import com.example.demoapplication.common.TaggedWrapper;
import media.MediaItem;

public final class PlayerClickListener implements View.OnClickListener {
    public final int action;
    public final PlayerActivity activity;

    public PlayerClickListener(PlayerActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        int action = this.action;
        PlayerActivity activity = this.activity;
        switch (action) {
            case 0:
                // PlayerDataObserver sets onAdPage when the current page is an ad item, so save,
                // delete, app-select and share do nothing on ad pages.
                if (!activity.onAdPage) {
                    // BackgroundTask type 1 captures currentMedia at construction, so the page
                    // shown at the tap is saved even if the user swipes before the task runs.
                    Callable callable = new BackgroundTask(activity, 1);
                    ((ExecutorService) TaggedWrapper.getInstance().value).submit(callable);
                    // The saved label is swapped in at once, without waiting for the background
                    // copy to finish or checking whether it succeeded.
                    activity.savedText.setVisibility(View.VISIBLE);
                    activity.saveText.setVisibility(View.GONE);
                }
                return;
            case 1:
                // The media is read before the ad-page check, so the background delete and the
                // store removal both use the same item.
                MediaItem mediaFile = activity.currentMedia;
                if (!activity.onAdPage) {
                    EventLogger.logEvent(null, "del");
                    Callable callable = new BackgroundTask(activity, 0);
                    ((ExecutorService) TaggedWrapper.getInstance().value).submit(callable);
                    String mediaName = activity.mediaName;
                    // The StatusDataStore entry is removed on this thread right after submitting,
                    // while the file delete may still be running on the executor.
                    StatusDataStore.getInstance().deleteItem(mediaName, mediaFile);
                }
                return;
            case 2:
                {
                    int defaultValue = PlayerActivity.DEFAULT_VALUE;
                    activity.rateOrFinish();
                    return;
                }
            case 3:
                if (!activity.onAdPage) {
                    MediaItem mediaFile2 = activity.currentMedia;
                    String mediaName = activity.mediaName;
                    TaskDispatcher task = new TaskDispatcher(mediaFile2, mediaName, activity, 1);
                    AppUtils.showAppSelectDialog(activity, task);
                }
                return;
            case 4:
                if (!activity.onAdPage) {
                    MediaItem mediaFile2 = activity.currentMedia;
                    // The event name depends on the screen: "sr_st" when mediaName starts with
                    // "status", otherwise "sr_sa".
                    EventLogger.logEvent(null, "sr_" + (activity.mediaName.startsWith("status") ? "st" : "sa"));
                    Uri shareUri = AppUtils.getShareUri(activity, mediaFile2);
                    // If getShareUri returns null, the click does nothing and no chooser opens.
                    if (shareUri != null) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                        // The receiving app can read the content URI.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        if (mediaFile2.isVideo) {
                            shareIntent.setType("video/*");
                        }

                        if (mediaFile2.isImage) {
                            shareIntent.setType("image/*");
                        }

                        activity.startActivity(Intent.createChooser(shareIntent, "share to"));
                    }
                }
                return;
            case 5:
                {
                    int defaultValue = PlayerActivity.DEFAULT_VALUE;
                    activity.scrollToAdjacent(false);
                    return;
                }
            default:
                {
                    int defaultValue = PlayerActivity.DEFAULT_VALUE;
                    activity.scrollToAdjacent(true);
                    return;
                }
        }
    }
}
