/*
 * Observes StatusFragment data changes, and kind selects one of two reactions. Kind 0 handles
 * loaded status data: it hides the loading indicator once, marks the image or video child fragment
 * for refresh, reloads the matching adapter, and posts "updateStatusFinished" on the default
 * EventBus. Any other kind handles saved-media changes and only sets the fragment's refreshImages
 * or refreshVideos flag for a later reload. Both read a "dataName" entry from a Map value to
 * decide which list is affected.
 */
package app.statusui;

import androidx.lifecycle.Observer;

import com.example.demoapplication.common.StringHolder;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public final class DataChangeObserver implements Observer {
    public final StatusFragment fragment;
    public final int kind;

    public DataChangeObserver(StatusFragment statusFragment, int kind) {
        this.kind = kind;
        this.fragment = statusFragment;
    }

    public void onChanged(Object obj) {
        switch (kind) {
            case 0:
                StatusFragment statusFragment = this.fragment;

                // The flag is cleared before showLoading(false), so showLoading(false) runs only
                // when loadingShown is true and a change with no indicator showing skips it.
                if (statusFragment.loadingShown) {
                    statusFragment.loadingShown = false;
                    statusFragment.showLoading(false);
                }
                // A value that is not a Map only affects the loading indicator: no list is
                // refreshed and no event is posted.
                if (obj instanceof Map) {
                    // The map must contain "dataName"; a missing entry makes get return null and
                    // toString throws a NullPointerException.
                    String dataName = ((Map) obj).get("dataName").toString();
                    int unusedFlag = StatusFragment.UNUSED_FLAG;
                    // Matching uses contains, so a name holding both "statusImage" and
                    // "statusVideo" refreshes both lists.
                    if (dataName.contains("statusImage")) {
                        StatusImagesFragment statusImagesFragment = statusFragment.imageFragment;
                        statusImagesFragment.pendingRefresh = true;
                        statusImagesFragment.updateHelpVisibility();
                        if (statusFragment.imageAdapter != null) {
                            // A null adapter is skipped, but the child fragment's pendingRefresh
                            // flag and help visibility are still updated.
                            statusFragment.imageAdapter.reloadData("statusImage");
                        }
                    }
                    if (dataName.contains("statusVideo")) {
                        StatusVideoFragment statusVideoFragment = statusFragment.videoFragment;
                        statusVideoFragment.pendingRefresh = true;
                        statusVideoFragment.updateHelpVisibility();
                        if (statusFragment.videoAdapter != null) {
                            statusFragment.videoAdapter.reloadData("statusVideo");
                        }
                    }
                    // Posted after both checks on every Map value, even one whose name matches
                    // neither list.
                    EventBus.getDefault().post(new StringHolder("updateStatusFinished"));
                    break;
                }
                break;

            default:
                if (obj instanceof Map) {
                    String string = ((Map) obj).get("dataName").toString();
                    StatusFragment statusFragment2 = this.fragment;
                    // The image flag also needs imageAdapter to exist, just as the video branch
                    // below needs videoAdapter.
                    if (string.contains("savedImage") && statusFragment2.imageAdapter != null) {
                        // A refresh flag is set only when isVisible() is false or the fragment is paused.
                        // Otherwise nothing is recorded.
                        if (!statusFragment2.isVisible() || statusFragment2.isPaused) {
                            statusFragment2.refreshImages = true;
                        }
                    }
                    if (string.contains("savedVideo")) {
                        if (statusFragment2.videoAdapter != null) {
                            if (!statusFragment2.isVisible() || statusFragment2.isPaused) {
                                statusFragment2.refreshVideos = true;
                            }
                        }
                    }
                    break;
                }
                break;
        }
    }
}
