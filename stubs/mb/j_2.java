// Stand-in for Firebase Remote Config's RemoteConfigComponent (obfuscated mb.j_2): c() = the
// default FirebaseRemoteConfig (namespace "firebase"), created once.
package mb;

import android.content.Context;

public final class j_2 {

    private final Context context;
    private final v9.h_2 app;
    private c_2 defaultConfig;

    public j_2(Context context, v9.h_2 app) {
        this.context = context;
        this.app = app;
    }

    public final synchronized c_2 c() {
        if (defaultConfig == null) defaultConfig = new c_2(context, app, "firebase");
        return defaultConfig;
    }
}
