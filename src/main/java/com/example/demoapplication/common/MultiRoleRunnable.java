/*
 * Bundles several unrelated jobs in one Runnable, picked by type, and casts owner to the class
 * each job expects. The two status-loading types do file or content-resolver I/O. They then post
 * their "video" and "image" lists back through a main-looper Handler, so the store, the fragment
 * and EventBus are touched only on the main thread. Type 28 calls ListView methods directly, so it
 * must itself run on the main thread. Unknown types return at once.
 */
package com.example.demoapplication.common;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.example.demoapplication.Ads.AdLoadRetryCallback;
import com.example.demoapplication.Ads.NativeAdLoader;
import com.example.demoapplication.myApplication;
import com.example.demoapplication.pages.language.LanguageActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import app.status.StatusFragment;
import app.utils.AppUtils;
import media.MediaItem;

/**
 * The app's small runnables, chosen by type: 24 retries a native ad load (owner
 * AdLoadRetryCallback), 25 loads the WhatsApp statuses into StatusDataStore (owner the store),
 * 26 loads the WhatsApp Business statuses for app.status.StatusFragment (owner the fragment),
 * 28 scrolls the language list to the chosen language (owner LanguageActivity).
 */
public final class MultiRoleRunnable implements Runnable {
    /** The WhatsApp .Statuses folder as a document of the granted Android/media tree. */
    public static final String STATUS_TREE_URI = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";

    public final Object owner;
    public final int type;

    public MultiRoleRunnable(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void run() {
        // A new Handler is created on every run, whatever the type, but only types 25 and 26 post
        // to it.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        switch (type) {
            case 24:
                ((NativeAdLoader) ((AdLoadRetryCallback) owner).target).loadAd();
                return;
            case 25: {
                // Android 11+ reads the statuses through the granted tree URI, older versions from
                // the folder. The lists are stored on the main thread; isLoading is cleared there
                // whether or not the listing worked.
                StatusDataStore store = (StatusDataStore) owner;
                HashMap<String, ArrayList<MediaItem>> files;
                try {
                    // API level 30 is Android 11, the first level where the tree URI branch is
                    // taken.
                    files = Build.VERSION.SDK_INT >= 30
                            ? AppUtils.queryMediaFromTree(myApplication.instance.getContentResolver(), Uri.parse(STATUS_TREE_URI))
                            : AppUtils.listMediaFiles(WhatsAppStatusPaths.statusDirFile);
                } catch (IOException e) {
                    // Only IOException is caught. A null result skips the store update, but
                    // isLoading is still cleared below.
                    files = null;
                }
                // Copied to a final local because the lambda can capture only effectively final
                // variables, and files is assigned in two places.
                HashMap<String, ArrayList<MediaItem>> result = files;
                mainHandler.post(() -> {
                    if (result != null) {
                        // A missing key gives null from result.get, and that null is what putList
                        // receives.
                        store.putList("statusVideo", result.get("video"));
                        store.putList("statusImage", result.get("image"));
                    }
                    // The flag is cleared on the same thread and after the lists are stored, so it
                    // drops only once the new lists are in the store.
                    StatusDataStore.isLoading = false;
                });
                return;
            }
            case 26: {
                // Same for WhatsApp Business; the result goes to the fragment through
                // TaskRunnable(1). A failed listing ends the update and stops the spinners.
                StatusFragment fragment = (StatusFragment) owner;
                try {
                    // Without a granted statusesUri, or below API 30, the business folder is
                    // listed directly; with both, the tree is queried instead.
                    HashMap<String, ArrayList<MediaItem>> files = fragment.statusesUri != null && Build.VERSION.SDK_INT >= 30
                            ? AppUtils.queryMediaFromTree(myApplication.instance.getContentResolver(), fragment.statusesUri)
                            : AppUtils.listMediaFiles(WhatsAppStatusPaths.businessStatusDirFile);
                    mainHandler.post(new TaskRunnable(1, fragment, files));
                } catch (IOException e) {
                    mainHandler.post(() -> {
                        fragment.updating.set(false);
                        EventBus.getDefault().post(new StringHolder("updateBStatusFinished"));
                    });
                }
                return;
            }
            case 28: {
                LanguageActivity activity = (LanguageActivity) owner;
                for (int i = 0; i < activity.languages.size(); i++) {
                    // Each entry is a String[] whose element 0 is the language code, and the first
                    // match wins.
                    if (((String[]) activity.languages.get(i))[0].equals(activity.selectedLanguage)) {
                        activity.listView.setItemChecked(i, true);
                        // setItemChecked marks the row in the single-choice list, and setSelection
                        // scrolls it into view. When no entry matches, the list is left untouched.
                        activity.listView.setSelection(i);
                        return;
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
