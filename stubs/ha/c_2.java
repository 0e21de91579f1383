// Stand-in for FirebaseCrashlytics (obfuscated ha.c_2, the component class myApplication asks
// FirebaseApp for). No server: each recorded non-fatal exception is written to the log
// (tag "FirebaseCrashlytics").
package ha;

import android.util.Log;

public final class c_2 {

    public final void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.");
            return;
        }
        Log.e("FirebaseCrashlytics", "Non-fatal exception recorded", throwable);
    }
}
