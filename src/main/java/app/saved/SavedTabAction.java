/*
 * Serves as the helper callback of a child tab fragment: onUpdate builds that tab's list in
 * SavedMediaFragment, the image list for indices 0 and 2 and the video list for 1 and any other
 * index.
 */
package app.saved;

import com.example.demoapplication.common.Callback;

public final class SavedTabAction implements Callback {
    public final SavedMediaFragment fragment;
    /**
     * SavedMediaFragment gives 0 and 1 to restored children and 2 and 3 to new ones.
     */
    public final int index;

    public SavedTabAction(SavedMediaFragment savedMediaFragment, int index) {
        this.index = index;
        this.fragment = savedMediaFragment;
    }

    @Override
    public final void onUpdate() {
        int action = this.index;
        SavedMediaFragment savedMediaFragment = this.fragment;
        switch (action) {
            case 0:
                savedMediaFragment.setupImageList();
                break;
            case 1:
                savedMediaFragment.setupVideoList();
                break;
            case 2:
                savedMediaFragment.setupImageList();
                break;
            default:
                savedMediaFragment.setupVideoList();
                break;
        }
    }
}
