// Stand-in for FirebaseApp as the reCAPTCHA site-key lookup uses it: its application context, and
// the check that it has not been deleted (nothing deletes it, as with v9.h_2.a()).
package appcore;

import android.content.Context;

public class AppInstance {
    public final Context context;

    public AppInstance(Context context) {
        this.context = context;
    }

    /**
     * Never throws, unlike a deleted FirebaseApp's check.
     */
    public void ensureActive() {
    }
}
