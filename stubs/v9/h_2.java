// Stand-in for FirebaseApp (obfuscated v9.h_2). d() = getInstance(): the default app, set up on
// first use from the running Application (the real one is set up by FirebaseInitProvider before
// Application.onCreate). b(cls) = get(cls): the app's component of that class (Crashlytics ha.c_2,
// Remote Config's RemoteConfigComponent mb.j_2), created once; null for others. a() =
// checkNotDeleted (the default app is never deleted). c = the app's options (c.b = application id,
// the "google_app_id" string resource, "" when there is none).
package v9;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {

    private static h_2 defaultApp;

    public final Context context;
    public final Options c;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private h_2(Context context) {
        this.context = context;
        this.c = new Options(context);
    }

    public static synchronized h_2 d() {
        Application application = ActivityThread.currentApplication();
        // One app per process: a new Application (a new test run in the same VM) gets a new one.
        if (defaultApp == null || (application != null && defaultApp.context != application)) {
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            defaultApp = new h_2(application);
        }
        return defaultApp;
    }

    public final void a() {
    }

    public final synchronized <T> T b(Class<T> cls) {
        Object component = components.get(cls);
        if (component == null) {
            if (cls == ha.c_2.class) {
                component = new ha.c_2();
            } else if (cls == mb.j_2.class) {
                component = new mb.j_2(context, this);
            } else {
                return null;
            }
            components.put(cls, component);
        }
        return cls.cast(component);
    }

    /** FirebaseOptions: b = application id. */
    public static final class Options {

        public final String b;

        Options(Context context) {
            int id = context.getResources().getIdentifier("google_app_id", "string", context.getPackageName());
            this.b = id != 0 ? context.getString(id) : "";
        }
    }
}
