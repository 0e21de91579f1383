// Stand-in for datatransport's TransportRuntime (obfuscated l6.s): a() = the instance, d = its
// uploader. There is no backend to upload to: an upload leaves the stored events in place.
package l6;

import android.util.Log;

public final class s {

    private static s instance;

    public final Uploader d = new Uploader();

    private s() {
    }

    public static synchronized s a() {
        if (instance == null) instance = new s();
        return instance;
    }

    /** Uploader: a(context, attempt) = upload the events stored for that context. */
    public static final class Uploader {

        public final void a(j_2 transportContext, int attemptNumber) {
            Log.d(a8.a_2.B("Uploader"), "No backend to upload to: events for " + transportContext + " stay stored (attempt " + attemptNumber + ").");
        }
    }
}
