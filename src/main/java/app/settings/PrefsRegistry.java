/*
 * When a config flag is on, reads a config string and parses it into preferences file names mapped
 * to key sets. It registers one change listener per file name not seen before, then stores the
 * parsed map as a KeyMap. Both collections are guarded by this object's lock, which
 * PrefsChangeListener also takes before reading keyMaps.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzbdc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import ads.AdsConfigHolder;

import core.AppInstance;

public final class PrefsRegistry {
  public final Context context;
  /**
   * Maps each file name to its listener, so repeated calls never register a file twice. Keeping
   * the listener here also holds a strong reference to it. SharedPreferences holds change
   * listeners only weakly, so without this the listener could be garbage-collected.
   */
  public final HashMap listeners = new HashMap();
  /**
   * Every call made while the flag is on appends a new KeyMap, even one whose contents match an
   * earlier entry.
   */
  public final ArrayList keyMaps = new ArrayList();

  public PrefsRegistry(Context context) {
    this.context = context;
  }

  public final void registerListeners() {
    zzbcu flag = zzbdc.zzjJ;
    AdsConfigHolder cfg = AdsConfigHolder.INSTANCE;
    boolean enabled = ((Boolean) cfg.configStore.zza(flag)).booleanValue();
    if (enabled) {
      Utils utils = AppInstance.INSTANCE.utils;
      String list = (String) cfg.configStore.zza(zzbdc.zzjN);
      java.util.HashMap map = Utils.parseKeyMap(list);

      for (String prefsName : (Set<String>) map.keySet()) {
        synchronized (this) {
          if (!listeners.containsKey(prefsName)) {
            SharedPreferences prefs;
            // "__default__" stands for the app's default preferences file
            if (prefsName == "__default__"
                || (prefsName != null && prefsName.equals("__default__"))) {
              prefs = PreferenceManager.getDefaultSharedPreferences(context);
            } else {
              // Mode 0 is Context.MODE_PRIVATE.
              prefs = context.getSharedPreferences(prefsName, 0);
            }

            PrefsChangeListener listener = new PrefsChangeListener(this, prefsName);
            listeners.put(prefsName, listener);
            prefs.registerOnSharedPreferenceChangeListener(listener);
          }
        }
      }

      // The KeyMap is added only after its files' listeners exist, so changes are matched from
      // then on.
      KeyMap keyMap = new KeyMap(map);
      synchronized (this) {
        keyMaps.add(keyMap);
      }
    }
  }
}
