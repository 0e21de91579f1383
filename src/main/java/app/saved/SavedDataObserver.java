/*
 * Forwards StatusDataStore change notifications for saved media to the owning SavedMediaFragment,
 * picking its behaviour from the index given at construction. SavedMediaFragment builds index 0
 * for deleteData and addData and index 1 for initData. Each path acts only on a Map whose dataName
 * is savedImage or savedVideo: it schedules the matching child tab's refresh and reloads that
 * list's adapter. Index 0 defers the reload while the fragment is paused or not resumed, setting a
 * pending flag for onResume. Any other index reloads at once and then posts updateSavedFinished on
 * EventBus.
 */
package app.saved;

import androidx.lifecycle.Observer;

import com.example.demoapplication.common.MediaListAdapter;
import com.example.demoapplication.common.StringHolder;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public final class SavedDataObserver implements Observer {


    public final SavedMediaFragment
            fragment;
    /**
     * 0 selects the deferring path; every other value, including 1, takes the default branch.
     */
    public final int index;

    public SavedDataObserver(SavedMediaFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int action = this.index;
        SavedMediaFragment savedMediaFragment = this.fragment;
        switch (action) {
            case 0:
                if (obj instanceof Map) {
                    Map map = (Map) obj;
                    // The map must carry a dataName entry, since toString on a missing one throws.
                    String dataName = map.get("dataName").toString();
                    int mode = SavedMediaFragment.DEFAULT_MODE;
                    if (dataName.equals("savedImage")) {
                        // The child refresh is scheduled even when the adapter is still null,
                        // which it stays until setupImageList has run.
                        savedMediaFragment.imagesFragment.scheduleRefresh();
                        if (savedMediaFragment.imageAdapter != null) {
                            // Reload now only while visible; otherwise defer until resumed.
                            if (savedMediaFragment.isResumed() && !savedMediaFragment.paused.get()) {
                                savedMediaFragment.imageAdapter.scheduleReload(dataName);
                            } else {
                                // onResume reads this flag and clears it, reloading only if
                                // imageAdapter is set by then.
                                savedMediaFragment.pendingImageRefresh = true;
                            }
                        }
                    }
                    // Checked separately rather than as an else, but one dataName can match only
                    // one of the two names.
                    if (dataName.equals("savedVideo")) {
                        savedMediaFragment.videosFragment.scheduleRefresh();
                        if (savedMediaFragment.videoAdapter != null) {
                            if (savedMediaFragment.isResumed() && !savedMediaFragment.paused.get()) {
                                savedMediaFragment.videoAdapter.scheduleReload(dataName);
                            } else {
                                savedMediaFragment.pendingVideoRefresh = true;
                            }
                        }
                    }
                }

                break;
            default:
                if (obj instanceof Map) {
                    // The same dataName precondition as above holds on this path.
                    String dataName = ((Map) obj).get("dataName").toString();
                    int mode = SavedMediaFragment.DEFAULT_MODE;
                    if (dataName.equals("savedImage")) {
                        SavedImagesFragment imagesFragment = savedMediaFragment.imagesFragment;
                        imagesFragment.scheduleRefresh();
                        MediaListAdapter mediaListAdapter = savedMediaFragment.imageAdapter;
                        if (mediaListAdapter != null) {
                            // This path ignores paused and isResumed, so an initData change
                            // reloads even while the fragment is hidden.
                            mediaListAdapter.reloadData("savedImage");
                        }
                    }
                    if (dataName.equals("savedVideo")) {
                        SavedVideoFragment videosFragment = savedMediaFragment.videosFragment;
                        videosFragment.scheduleRefresh();
                        MediaListAdapter mediaListAdapter2 = savedMediaFragment.videoAdapter;
                        if (mediaListAdapter2 != null) {
                            mediaListAdapter2.reloadData("savedVideo");
                        }
                    }
                    // Posted for every Map, including one whose dataName matches neither list;
                    // SavedImagesFragment stops its pull-to-refresh spinner on this event.
                    EventBus.getDefault().post(new StringHolder("updateSavedFinished"));
                }

                break;
        }
    }
}
