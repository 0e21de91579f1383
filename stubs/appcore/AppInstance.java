// Stand-in for FirebaseApp as the reCAPTCHA site-key lookup uses it: its application context, and
// the check that it has not been deleted.
package appcore;

import android.content.Context;

public class AppInstance {
    public final Context context;
    public boolean deleted;

    public AppInstance(Context context) {
        this.context = context;
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
