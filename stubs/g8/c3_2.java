// Stand-in for an R8-merged helper class; the member the code calls: j = Kotlin's
// Intrinsics.checkNotNullParameter (served, as in support.Checks).
package g8;

import kotlin.jvm.internal.Intrinsics;

public final class c3_2 {
    public static void j(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
