/*
 * Shared static field; any read before it is assigned sees null.
 */
package storage;

import com.example.demoapplication.common.CompositeHelper;

/**
 * Holds the app's settings singleton; myApplication fills it at start-up.
 */
public final class PreferencesHolder {

    public static CompositeHelper preferences;
}
