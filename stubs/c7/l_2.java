// Stand-in for the Google Mobile Ads service registry (B): v.b holds bitmaps an ad stored for its
// overlay by key; g is the SDK core (zze = the resources of the remote SDK module, none in the
// stand-in; zzw = report an exception).
package c7;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class l_2 {
    public static final l_2 B = new l_2();
    public final Bitmaps v = new Bitmaps();
    public final Core g = new Core();

    public static final class Bitmaps {
        public final Map<String, Bitmap> b = new ConcurrentHashMap<>();
    }

    public static final class Core {
        public Resources zze() {
            return null;
        }

        public void zzw(Throwable t, String where) {
            Log.e("Ads", "Exception in " + where, t);
        }
    }
}
