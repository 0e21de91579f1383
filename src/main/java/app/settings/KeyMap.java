/*
 * Maps each preferences file name to the set of keys watched in that file.
 */
package app.settings;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class KeyMap {
  public final Map<String, Set<String>> keysByFile;

  public KeyMap(HashMap<String, Set<String>> result) {
    this.keysByFile = result;
  }
}
