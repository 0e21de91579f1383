// Stand-in for a0.a0_2, an R8 helper of the release build: u() is what remains of a cast to a type
// R8 removed (Play Billing's SkuDetails, never used by the app). Only null can have that type.
package a0;

public final class a0_2 {

    private a0_2() {
    }

    public static void u(Object value) {
        if (value != null) throw new ClassCastException(value.getClass().getName() + " is not a SkuDetails");
    }
}
