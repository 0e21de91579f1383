// Stand-in for Play Billing's QueryProductDetailsParams (obfuscated z4.r_2), built from its builder
// (lb.c_2, whose D(list) set the products): a = the products (z4.q_2).
package z4;

import java.util.List;

public final class r_2 {

    public final List<q_2> a;

    public r_2(lb.c_2 builder) {
        // Only a null list is rejected, so an empty list, or products of different types, pass
        // here. The library's builder throws for an empty list and for mixed product types.
        if (builder.a == null) throw new IllegalArgumentException("Product list must be set to a non empty list.");
        this.a = (List<q_2>) builder.a;
    }
}
