/*
 * Is both the save button's click listener and the background job it submits. onClick logs a
 * "save" event and queues this object on the shared executor. run saves and media-scans the item,
 * and a non-null result posts TaskRunnable type 0 back to the main looper.
 */
package listeners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.example.demoapplication.common.ContentItem;
import com.example.demoapplication.common.GridItemViewHolder;
import com.example.demoapplication.common.TaggedWrapper;
import com.example.demoapplication.common.TaskRunnable;

import java.util.concurrent.ExecutorService;

import analytics.EventLogger;
import app.utils.AppUtils;
import media.MediaItem;

/**
 * Save button of a grid cell (type 1). A click saves the item on the shared pool (run); once it is
 * saved, TaskRunnable(0) marks the row saved on the main thread.
 */
public final class SaveClickListener implements View.OnClickListener, Runnable {
    public final GridItemViewHolder holder;
    public final MediaItem item;
    public final ContentItem contentItem;
    public final Context context;
    public final int type;

    public SaveClickListener(GridItemViewHolder holder, MediaItem item, ContentItem contentItem, Context context, int type) {
        this.holder = holder;
        this.item = item;
        this.contentItem = contentItem;
        this.context = context;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // The executor comes from TaggedWrapper's singleton, whose value must be an
        // ExecutorService; this same instance is queued on every click.
        EventLogger.logEvent(null, "save");
        ((ExecutorService) TaggedWrapper.getInstance().value).execute(this);
    }

    @Override
    public final void run() {
        // On a null result nothing is posted, and the cell is not updated.
        if (AppUtils.saveAndScan(context.getApplicationContext(), item) != null) {
            // The update is posted to the main looper because run executes on a pool thread, and
            // views may only change on the main thread.
            new Handler(Looper.getMainLooper()).post(new TaskRunnable(0, holder, contentItem));
        }
    }
}
