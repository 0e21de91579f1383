// Stand-in for the measurement SDK's logger (obfuscated g8.z2_2), one channel per level:
// t, u, v errors; w, x, y warnings; z info; A verbose; B debug.
package g8;

import android.util.Log;

public final class z2_2 {

    public final x2_2 t = new x2_2(Log.ERROR);
    public final x2_2 u = new x2_2(Log.ERROR);
    public final x2_2 v = new x2_2(Log.ERROR);
    public final x2_2 w = new x2_2(Log.WARN);
    public final x2_2 x = new x2_2(Log.WARN);
    public final x2_2 y = new x2_2(Log.WARN);
    public final x2_2 z = new x2_2(Log.INFO);
    public final x2_2 A = new x2_2(Log.VERBOSE);
    public final x2_2 B = new x2_2(Log.DEBUG);
}
