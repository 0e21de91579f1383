/*
 * Refreshes one media list of a StatusFragment when a Callback fires. Modes 0 and 2 refresh
 * videos; mode 1 and any other value refresh images.
 */
package app.status;

import com.example.demoapplication.common.Callback;

public final class ModeRunnable implements Callback {
    public final StatusFragment target;
    public final int mode;

    public ModeRunnable(StatusFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onUpdate() {
        // The mode is final, so a given instance always refreshes the same list.
        switch (this.mode) {
            case 0:
                this.target.refreshVideos();
                break;
            case 1:
                this.target.refreshImages();
                break;
            case 2:
                this.target.refreshVideos();
                break;
            default:
                this.target.refreshImages();
                break;
        }
    }
}
