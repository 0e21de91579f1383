/*
 * Captures the adapter and list name when it is posted, so the reload runs later with those
 * values; run passes dataName to reloadData.
 */
package tasks;

import com.example.demoapplication.common.MediaListAdapter;

/**
 * Runnable posted by MediaListAdapter.scheduleReload: type 29 reloads the adapter from the store's
 * list named dataName.
 */
public final class ReloadRunnable implements Runnable {
    public final int type;
    public final MediaListAdapter adapter;
    public final String dataName;

    public ReloadRunnable(int type, MediaListAdapter adapter, String dataName) {
        this.type = type;
        this.adapter = adapter;
        this.dataName = dataName;
    }

    @Override
    public final void run() {
        adapter.reloadData(dataName);
    }
}
