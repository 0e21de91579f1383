// Stand-in for androidx core's ViewCompat under its release-build name: a = its per-view map.
package m0;

import java.util.WeakHashMap;

public final class v0_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private v0_2() {
    }
}
