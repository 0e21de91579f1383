/*
 * Click listener whose type picks one of two actions, with arg1 and arg2 read as different types
 * for each. Type 0 deletes a media item from a MediaListAdapter's list: it finds the entry, hands
 * a MediaFileTask to the shared pool, drops the item from StatusDataStore, removes the row and
 * closes the dialog. Any other type treats the owner as a CountryAdapter and passes the chosen
 * country through two listener links to the SendmsgActivity, then closes the country dialog.
 */
package com.example.demoapplication.common;

import android.app.Dialog;
import android.view.View;

import rate.SelectionListener;

import com.example.demoapplication.pages.sendmsg.SendmsgActivity;

import app.countrycode.CountryAdapter;
import app.countrycode.CountrySelectDialog;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import media.MediaItem;

import androidx.recyclerview.widget.RecyclerView;

import task.MediaFileTask;

public final class DialogClickListener implements View.OnClickListener {

    public final int type;
    public final Object arg1;
    public final Object arg2;
    public final RecyclerView.Adapter owner;

    public DialogClickListener(RecyclerView.Adapter owner, Object code, Object dialog, int type) {
        this.type = type;
        this.owner = owner;
        this.arg1 = code;
        this.arg2 = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            // video image list dialog click listener
            case 0: {
                MediaListAdapter adapter = (MediaListAdapter) owner;
                MediaItem item = (MediaItem) arg1;
                Dialog dialog = (Dialog) arg2;
                int i = 0;
                while (true) {
                    ArrayList items = adapter.items;
                    if (i >= items.size()) {
                        break;
                    }
                    // Only count-1 entries are content, and the count check runs first so the
                    // ContentItem cast is never tried on an ad entry; only the first match is
                    // handled.
                    if (((ItemCountSource) items.get(i)).count() != 1 || !((ContentItem) items.get(i)).media.equals(item)) {
                        i++;
                        continue;
                    }
                    // Task type 1 goes to the shared pool from TaggedWrapper.getInstance(), five
                    // threads, so the work runs off the calling thread.
                    MediaFileTask task = new MediaFileTask(item, 1);
                    ((ExecutorService) TaggedWrapper.getInstance().value).submit(task);
                    StatusDataStore.getInstance().deleteItem(adapter.statusType, item);
                    // Removing before notifyItemRemoved keeps the adapter's positions in step with
                    // the list when rows re-bind.
                    items.remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
                // Runs whether or not a matching entry was found.
                dialog.dismiss();
                break;
            }
            // country list adapter click listener
            default: {
                CountryAdapter adapter = (CountryAdapter) owner;
                String country = (String) arg1;
                String dialCode = (String) arg2;
                SelectionListener callback = adapter.listener;
                // With no adapter listener nothing is set and the dialog stays open; with no
                // activity listener the dialog still closes.
                if (callback != null) {
                    CountrySelectDialog dialog = (CountrySelectDialog) callback.target;
                    SelectionListener activityCallback = dialog.listener;
                    if (activityCallback != null) {
                        SendmsgActivity activity = (SendmsgActivity) activityCallback.target;
                        activity.countryCode = dialCode;
                        // Example: country "Spain" and dialCode "34" show "(Spain) +34".
                        activity.countryCodeView.setText("(" + country + ") +" + activity.countryCode);
                    }
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
