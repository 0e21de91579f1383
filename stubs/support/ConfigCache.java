// Stand-in for the measurement SDK's per-app settings cache: app id -> (setting -> value).
package support;

import java.util.HashMap;
import java.util.Map;

public class ConfigCache {
    public final Map settings = new HashMap<String, Map<String, String>>();
}
