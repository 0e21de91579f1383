/*
 * Holds the app's named media lists and named observer groups in one lazily created shared
 * instance. putList replaces a list and sends an initData notice. deleteItem removes an item,
 * clears isSaved on the status item with the same file name, and sends a deleteData notice with
 * the removed item's old index. loadStatusesAsync hands a task to a shared executor only while
 * isLoading is false. Each notice is a map of dataName, position and option, passed to every
 * observer registered under that event name.
 */
package com.example.demoapplication.common;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

import media.MediaItem;

/**
 * Stores status lists and notifies listeners about the changes
 */

public final class StatusDataStore {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile StatusDataStore instance;
    /**
     * Set before the task is submitted, so calls made while it is true submit nothing.
     */
    public static boolean isLoading = false;

    /**
     * getList returns null for a name that is neither created here nor added by putList.
     */
    public final HashMap<String, ArrayList<MediaItem>> statusLists = new HashMap<String, ArrayList<MediaItem>>();
    /**
     * Only these four event names have groups; addListener, removeListener and notifyListeners
     * ignore any other name.
     */
    public final HashMap<String, ArrayList<Observer>> listeners = new HashMap<String, ArrayList<Observer>>();

    public static StatusDataStore getInstance() {
        if (instance == null) {
            synchronized (StatusDataStore.class) {
                if (instance == null) {
                    instance = new StatusDataStore();
                }
            }
        }
        return instance;
    }

    public StatusDataStore() {
        // The status names contain "tatus" and the saved names start with "saved", which is what
        // MediaListAdapter tests.
        statusLists.put("statusImage", new ArrayList<MediaItem>());
        statusLists.put("statusVideo", new ArrayList<MediaItem>());
        statusLists.put("bStatusImage", new ArrayList<MediaItem>());
        statusLists.put("bStatusVideo", new ArrayList<MediaItem>());
        statusLists.put("savedImage", new ArrayList<MediaItem>());
        statusLists.put("savedVideo", new ArrayList<MediaItem>());

        listeners.put("initData", new ArrayList<Observer>());
        listeners.put("addData", new ArrayList<Observer>());
        listeners.put("deleteData", new ArrayList<Observer>());
        listeners.put("modifyData", new ArrayList<Observer>());
    }

    public final void addListener(String option, Observer onDataChanged) {
        // A fragment adds its listeners each time its view is made; one removal must undo them.
        if (listeners.get(option) != null && !listeners.get(option).contains(onDataChanged)) {
            listeners.get(option).add(onDataChanged);
        }
    }

    public final void deleteItem(String path, MediaItem deletedItem) {
        // Status copies are found by file name, not by object identity.
        String saveUri = deletedItem.fileName;

        if (statusLists.get(path) == null) {
            return;
        }
        // Taken before removal so observers get the position the item held. It is never -1 here,
        // because remove succeeds only for a present item.
        int index = statusLists.get(path).indexOf(deletedItem);
        if (!statusLists.get(path).remove(deletedItem)) {
            return;
        }

        // Example: "savedVideo" has no "Image", so statusVideo is searched first and then
        // bStatusVideo.
        String[] buVideoType = path.lastIndexOf("Image") != -1 ?
                new String[]{"statusImage", "bStatusImage"} :
                new String[]{"statusVideo", "bStatusVideo"};

        // The second list is searched only when the first has no match, so at most one item is
        // cleared.
        boolean found = false;
        for (MediaItem item : statusLists.get(buVideoType[0])) {
            if (item.fileName.equals(saveUri)) {
                found = true;
                item.isSaved = false;
                break;
            }
        }

        if (!found) {
            for (MediaItem item : statusLists.get(buVideoType[1])) {
                if (item.fileName.equals(saveUri)) {
                    item.isSaved = false;
                    break;
                }
            }
        }

        notifyListeners(index, "deleteData", path);
    }

    public final void removeListener(String option, Observer onDataChanged) {
        if (listeners.get(option) != null) {
            listeners.get(option).remove(onDataChanged);
        }
    }

    public final ArrayList<MediaItem> getList(String option) {
        return statusLists.get(option);
    }

    /**
     * Loads statuses in background thread
     */
    public final void loadStatusesAsync() {
        // MultiRoleRunnable is given this store and runs on the executor held in TaggedWrapper's
        // value.
        if (WhatsAppStatusPaths.statusDirExists() && !isLoading) {
            isLoading = true;
            MultiRoleRunnable task = new MultiRoleRunnable(this, 25);
            ((ExecutorService) TaggedWrapper.getInstance().value).execute(task);
        }
    }

    /**
     * Example: deleting index 3 from savedImage sends {dataName: savedImage, position: 3, option:
     * deleteData}. Every observer receives the same map object.
     */
    public final void notifyListeners(int position, String option, String type) {
        if (listeners.get(option) != null) {
            HashMap<String, Object> obj = new HashMap<String, Object>();
            obj.put("dataName", type);
            obj.put("position", position);
            obj.put("option", option);
            for (Observer listener : listeners.get(option)) {
                listener.onChanged(obj);
                Log.i("Media List Data", "notify:" + option + position);
            }
        }
    }

    public final void putList(String option, ArrayList<MediaItem> mediaList) {
        // A null list changes nothing and sends no notice.
        if (mediaList == null) {
            return;
        }
        // The stored reference is replaced, so getList returns the caller's own list object, and
        // observers hear position 0.
        statusLists.put(option, mediaList);
        notifyListeners(0, "initData", option);
    }
}
