/*
 * Applies a delayed refresh to a saved-files page. The pending flag captured when the task was
 * created is written into the page's field, then the page re-checks its empty state. Role 1
 * targets the image page, and any other role is treated as the video page.
 */
package app.tasks;

import app.saved.SavedImagesFragment;
import app.saved.SavedVideoFragment;

/**
 * Debounced empty-state check of a saved page: role 1 the image page, role 2 the video page.
 */
public final class DelayedTask implements Runnable {
    public final int role;
    public final Object fragment;
    public final boolean pending;

    public DelayedTask(int role, Object fragment, boolean pending) {
        this.role = role;
        this.fragment = fragment;
        this.pending = pending;
    }

    @Override
    public final void run() {
        switch (this.role) {
            case 1: {
                SavedImagesFragment page = (SavedImagesFragment) this.fragment;
                // The flag is written before the update so that updateEmptyView runs with the
                // captured value.
                page.needsUpdate = this.pending;
                page.updateEmptyView();
                return;
            }
            default: {
                SavedVideoFragment page = (SavedVideoFragment) this.fragment;
                // Same order as the image page: the flag is written first, then the empty state is
                // re-checked.
                page.pendingRefresh = this.pending;
                page.updateEmptyState();
            }
        }
    }
}
