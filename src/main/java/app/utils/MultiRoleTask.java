/*
 * Serves one of several roles chosen at construction, with a, b and c as that role's inputs. Run
 * as a Runnable, roles 5 and 6 forward a media-source event to the SourceList listener behind
 * handler a. Role 15 saves a selection, and roles 16 and above install an item listener on a grid
 * adapter. For roles 17 and 18 the installed listener is this object. Its onItemClick and
 * onSelectStart then read a as the tab fragment, b as the adapter and c as the list name.
 */
package app.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.saved.SavedMediaFragment;
import app.statusui.StatusFragment;

import com.example.demoapplication.common.MediaListAdapter;
import com.example.demoapplication.common.StatusCallback;
import com.example.demoapplication.common.StatusDataStore;
import com.example.demoapplication.pages.player.PlayerActivity;

import java.util.ArrayList;

import media.MediaItem;

import playback.SourceList;

import source.LoadData;
import source.PeriodId;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

/**
 * Several of the app's small tasks in one class, chosen by role.
 * 5, 6: media-source events (format change, DRM error) handed on to the player's listener.
 * 15: saves the selected items of list a (context b) into the saved folder, then tells handler c.
 * 16, 17, 18: hooks the grid adapter b of list c to its tab a (business status, saved, status):
 * a tap opens the viewer, a long press starts selection mode. 16 uses the business tab's own
 * handler; 17 and 18 are served here.
 */
public final class MultiRoleTask implements Runnable, StatusCallback {
    /**
     * Each role casts these inputs, so a mismatched set throws ClassCastException only when used.
     */
    public final Object a;
    public final Object b;
    public final Object c;
    public final int role;

    public MultiRoleTask(Object a, Object b, Object c, int role) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.role = role;
    }

    @Override
    public final void run() {
        switch (this.role) {
            case 5: {
                // The pair carries the event's Integer and PeriodId, forwarded unchanged together
                // with c.
                Pair eventTime = (Pair) this.b;
                ((SourceList) ((MultiRoleHandler) this.a).secondary).eventListener.onDownstreamFormatChanged((Integer) eventTime.first, (PeriodId) eventTime.second, (LoadData) this.c);
                return;
            }
            case 6: {
                Pair eventTime = (Pair) this.b;
                ((SourceList) ((MultiRoleHandler) this.a).secondary).eventListener.onDrmSessionManagerError((Integer) eventTime.first, (PeriodId) eventTime.second, (Exception) this.c);
                return;
            }
            case 15: {
                String name = (String) this.a;
                Context context = (Context) this.b;
                Handler handler = (Handler) this.c;
                // Iterates a copy so that main-thread changes to the store cannot alter the list
                // while this loop runs.
                for (MediaItem item : new ArrayList<>(StatusDataStore.getInstance().getList(name))) {
                    // Each save also puts the new file into the saved lists, on the main thread.
                    if (item.isSelected && !item.isSaved) {
                        // A failed save returns null and is ignored; that item stays unsaved and
                        // selected.
                        AppUtils.saveAndScan(context, item);
                    }
                }
                // Sent once all saves have returned, though the saved-list inserts they posted may
                // still be waiting on the main thread.
                Message message = new Message();
                message.what = 1;
                message.obj = name;
                handler.sendMessage(message);
                return;
            }
            case 16:
                ((MediaListAdapter) this.b).itemListener = new MultiRoleHandler(this.a, this.c, 0);
                return;
            default:
                ((MediaListAdapter) this.b).itemListener = this;
        }
    }

    @Override
    public final void onItemClick(int position) {
        Fragment fragment = (Fragment) this.a;
        // The player receives the list name and the tapped position.
        Intent intent = new Intent(fragment.getContext(), PlayerActivity.class);
        intent.putExtra("name", (String) this.c);
        intent.putExtra("position", position);
        fragment.startActivity(intent);
    }

    @Override
    public final void onSelectStart(String name) {
        Fragment fragment = (Fragment) this.a;
        // While a selection is active (or still being saved), a second one only shows a toast.
        if (this.role == 17) {
            // Role 17 casts the fragment to the saved tab; any other role casts it to the status
            // tab.
            SavedMediaFragment saved = (SavedMediaFragment) fragment;
            if (!saved.selectedItem.equals("")) {
                Toast.makeText(fragment.requireContext(), R.string.downloading, Toast.LENGTH_SHORT).show();
                return;
            }
            // Storing the list name marks the selection as active. Enabling the back callback lets
            // a back press leave selection mode.
            saved.selectedItem = name;
            saved.backPressedCallback.setEnabled(true);
            saved.selectGroup.setVisibility(View.VISIBLE);
        } else {
            StatusFragment status = (StatusFragment) fragment;
            if (!status.currentSelection.equals("")) {
                Toast.makeText(fragment.requireContext(), R.string.downloading, Toast.LENGTH_SHORT).show();
                return;
            }
            status.currentSelection = name;
            status.backPressedCallback.setEnabled(true);
            status.moreOptionsGroup.setVisibility(View.VISIBLE);
        }
        // Every item of the list, selected or not, enters select mode.
        for (MediaItem item : StatusDataStore.getInstance().getList(name)) {
            item.selectMode = true;
        }
        ((MediaListAdapter) this.b).removeAds();
    }
}
