/*
 * Watches one preferences file. When a changed key is listed for this file in any registered
 * KeyMap, it asks the config provider to refresh. It locks the registry because registerListeners
 * adds to keyMaps under the same lock, so the list cannot change during the loop. If several
 * KeyMaps list the same file and key, refresh runs once for each of them.
 */
package app.settings;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class PrefsChangeListener implements android.content.SharedPreferences.OnSharedPreferenceChangeListener {
  public final PrefsRegistry owner;
  public final String prefsName;

  public PrefsChangeListener(PrefsRegistry owner, String prefsName) {
    this.owner = owner;
    this.prefsName = prefsName;
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    PrefsRegistry registry = owner;
    synchronized (registry) {
        for (KeyMap keyMap : (ArrayList<KeyMap>) registry.keyMaps) {
            String name = prefsName;
            Map<String, Set<String>> map = keyMap.keysByFile;
            if (map.containsKey(name)) {
                Set<String> keys = map.get(name);
                if (keys.contains(key)) {
                    ((RefreshableConfig) core.AppInstance.INSTANCE.configProvider.zzi()).refresh(false);
                }
            }
        }
    }
  }
}
