// Stand-in for the Remote Config server's side, which has no client API: publish() is a change of
// the template in the Firebase console, made by a test. The new template reaches the running app
// as a real one does: it becomes the fetched config (mb.c_2.c) and the realtime stream tells the
// app's registered ConfigUpdateListeners (mb.a_2.b = onUpdate); the app's own listener activates
// it (asynchronously). Values not published keep their defaults.
package firebase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.Map;

public final class RemoteConfigServer {

    private static long version;
    /** Fetch times only grow: activate() skips a template fetched at the active one's time. */
    private static long lastFetch;

    private RemoteConfigServer() {
    }

    /** Publishes these key/value pairs, added to the app's current (active) template. */
    public static void publish(Map<String, String> values) {
        try {
            update(values);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static void update(Map<String, String> values) throws JSONException {
        mb.c_2 remoteConfig = v9.h_2.d().b(mb.j_2.class).c();
        nb.d_2 active = remoteConfig.d.d();
        JSONObject configs = active != null ? new JSONObject(active.b.toString()) : new JSONObject();
        for (Map.Entry<String, String> value : values.entrySet()) configs.put(value.getKey(), value.getValue());
        lastFetch = Math.max(System.currentTimeMillis(), lastFetch + 1);
        remoteConfig.c.c(new nb.d_2(configs, new Date(lastFetch), new JSONArray(), new JSONObject(), ++version));
        for (mb.a_2 listener : remoteConfig.i.a) listener.b();
    }
}
