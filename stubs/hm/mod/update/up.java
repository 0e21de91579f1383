// Stand-in for hm.mod.update.up, code a repackager injected into the release build (called first
// thing in the splash screen's onCreate). What it did cannot be had; the stand-in only records the
// call, so the splash runs as without it.
package hm.mod.update;

import android.app.Activity;
import android.util.Log;

public final class up {

    private up() {
    }

    public static void process(Activity activity) {
        Log.d("up", "process: " + activity.getClass().getSimpleName());
    }
}
