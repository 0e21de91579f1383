// Stand-in for jb.h_2, Firebase lambdas R8 merged into one Callable chosen by role. The role the
// code creates: 1 = setConfigSettingsAsync's body (a = the FirebaseRemoteConfig, b = the settings,
// an androidx.emoji2.text.x_2): stores the fetch timeout and minimum fetch interval in the
// Remote Config metadata. The role number is not used.
package jb;

import java.util.concurrent.Callable;

public final class h_2 implements Callable<Void> {

    public final Object a;
    public final Object b;

    public h_2(int role, Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Void call() {
        mb.c_2 remoteConfig = (mb.c_2) a;
        androidx.emoji2.text.x_2 settings = (androidx.emoji2.text.x_2) b;
        remoteConfig.f.g.a.edit()
                .putLong("fetch_timeout_in_seconds", settings.a)
                .putLong("minimum_fetch_interval_in_seconds", settings.b)
                .commit();
        return null;
    }
}
