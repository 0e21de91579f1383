// Stand-in for an R8-merged helper class; the member the code calls: j = Kotlin's
// Intrinsics.checkNotNullParameter.
package g8;

public final class c3_2 {
    public static void j(Object value, String paramName) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
    }
}
