/*
 * Groups an item list with the settings, preferences and content resolver used alongside it.
 */
package data;

import android.content.ContentResolver;

import storage.PrefsStore;

import java.util.ArrayList;
import java.util.List;

import util.Counter;

public final class DataHolder {

    static {
        new Counter(11);
    }

    public final AppConfig settings;
    public final PrefsStore preferences;
    public final ContentResolver resolver;
    public final List items;

    public DataHolder(ArrayList filteredList, AppConfig settings, PrefsStore preferences, ContentResolver resolver) {
        this.settings = settings;
        this.preferences = preferences;
        this.resolver = resolver;
        // Stores the caller's list itself, so later changes to that list show through items.
        this.items = filteredList;
    }
}
