// Stand-in for a Google Mobile Ads internal: reports an SDK timing/action event with its
// parameters (O); the stand-in writes it to the log.
package na;

import android.util.Log;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

public final class c1_2 {
    @SafeVarargs
    public static void O(Map<String, String> defaults, String source, String action, Pair<String, String>... params) {
        Map<String, String> event = new HashMap<>(defaults);
        event.put("action", action);
        for (Pair<String, String> p : params) event.put(p.first, p.second);
        Log.d("Ads", source + ": " + event);
    }
}
