/*
 * Wraps one item as a Runnable so the deletion can be handed to a thread or executor; run calls
 * AppUtils.deleteMediaFile for any type value.
 */
package task;

import app.utils.AppUtils;
import media.MediaItem;

/**
 * Background task on one media item: type 1 deletes its file or document.
 */
public final class MediaFileTask implements Runnable {
    public final MediaItem item;
    public final int type;

    public MediaFileTask(MediaItem item, int type) {
        this.item = item;
        this.type = type;
    }

    @Override
    public final void run() {
        AppUtils.deleteMediaFile(item);
    }
}
