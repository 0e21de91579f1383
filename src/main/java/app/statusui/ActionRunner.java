/*
 * Reloads one of the StatusFragment's two media lists whenever onUpdate fires, with kind choosing
 * which list: 0 and 2 reload images, and 1 and every other value reload videos.
 */
package app.statusui;

import com.example.demoapplication.common.Callback;

public final class ActionRunner implements Callback {
    public final StatusFragment fragment;
    public final int kind;

    public ActionRunner(StatusFragment statusFragment, int kind) {
        this.kind = kind;
        this.fragment = statusFragment;
    }

    public void onUpdate() {
        switch (kind) {
            case 0:
                fragment.loadImages();
                break;

            case 1:
                fragment.loadVideos();
                break;

            case 2:
                fragment.loadImages();
                break;

            // Covers kind 1's counterpart for any value other than 0, 1 and 2, so an unexpected
            // kind still reloads videos and is not ignored.
            default:
                fragment.loadVideos();
                break;
        }
    }
}
