// Stand-in for androidx core's ObjectsCompat under its release-build name: a = equals.
package l0;

import androidx.core.util.ObjectsCompat;

public final class b_2 {
    private b_2() {
    }

    public static boolean a(Object a, Object b) {
        return ObjectsCompat.equals(a, b);
    }
}
