// Stand-in for g8.t4_2, Firebase Messaging's WakeLockHolder: a(intent) = completeWakefulIntent,
// the end of the work started for that intent. The stand-in holds no wake locks: it marks the
// intent as no longer wakeful.
package g8;

import android.content.Intent;

public final class t4_2 {

    private static final String EXTRA_WAKEFUL_INTENT = "com.google.firebase.iid.WakeLockHolder.wakefulintent";

    private t4_2() {
    }

    public static void a(Intent intent) {
        if (intent != null && intent.getBooleanExtra(EXTRA_WAKEFUL_INTENT, false)) {
            intent.putExtra(EXTRA_WAKEFUL_INTENT, false);
        }
    }
}
