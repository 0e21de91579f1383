// Stand-in for FirebaseInstallations (obfuscated eb.c_2): m = its lock; a(forceRefresh) =
// doRegistrationOrRefresh, which registers the installation with the Firebase backend. There is
// no backend: nothing is registered.
package eb;

import android.util.Log;

public final class c_2 {

    public static final Object m = new Object();

    public final void a(boolean forceRefresh) {
        synchronized (m) {
            Log.d("Firebase-Installations", "No Firebase backend: the installation is not registered (forceRefresh=" + forceRefresh + ").");
        }
    }
}
