// Stand-in for FirebaseRemoteConfig (obfuscated mb.c_2). There is no Remote Config server: values
// come from the defaults the app sets (e) unless a fetched config has been activated (d); fetches
// fail as offline and so change nothing; the realtime update listeners stay registered without a
// stream. Fields the app's inlined code uses: b = background executor, c / d / e = caches of the
// fetched, active and default configs, f = fetch handler (with the settings metadata),
// i = realtime handler (listeners). getLong(key) = active value, else default, else 0.
package mb;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.ui.TaskDispatcher;

public class c_2 {

    public final Executor b;
    public final nb.c_2 c = new nb.c_2();
    public final nb.c_2 d = new nb.c_2();
    public final nb.c_2 e = new nb.c_2();
    public final nb.g_2 f;
    public final nb.k_2 i;

    c_2(Context context, v9.h_2 app, String namespace) {
        // A private single daemon thread, unlike the library, which is handed Firebase's shared
        // background executor.
        this.b = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "Firebase Background Thread");
            thread.setDaemon(true);
            return thread;
        });
        String settingsName = "frc_" + app.c.b + "_" + namespace + "_settings";
        this.f = new nb.g_2(b, c, new nb.j_2(context.getSharedPreferences(settingsName, Context.MODE_PRIVATE)));
        this.i = new nb.k_2(new nb.m_2(app, namespace));
    }

    /** Makes the last fetched config the active one; true when it changed the active config. */
    public final Task<Boolean> activate() {
        Task<nb.d_2> fetchedTask = c.b();
        Task<nb.d_2> activeTask = d.b();
        return Tasks.whenAllComplete(fetchedTask, activeTask)
                .continueWithTask(b, new TaskDispatcher(this, fetchedTask, activeTask, 8));
    }

    public final long getLong(String key) {
        // Reads the active and then the default values only; the library also notifies
        // personalization listeners when an active value is used.
        Long value = longFrom(d, key);
        if (value != null) return value;
        value = longFrom(e, key);
        if (value != null) return value;
        Log.w("FirebaseRemoteConfig", "No value of type 'Long' exists for parameter key '" + key + "'.");
        return 0L;
    }

    private static Long longFrom(nb.c_2 cache, String key) {
        nb.d_2 container = cache.d();
        if (container == null || !container.b.has(key)) return null;
        try {
            return Long.valueOf(container.b.optString(key));
        } catch (NumberFormatException ex) {
            return null;
        }
    }
}
