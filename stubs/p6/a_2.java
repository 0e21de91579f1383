// Stand-in for datatransport's DefaultScheduler (obfuscated p6.a_2): a = work scheduler,
// d = event store (r6.k_2).
package p6;

public final class a_2 {

    public final q6.d_2 a;
    public final Object d;

    public a_2(q6.d_2 workScheduler, r6.k_2 eventStore) {
        this.a = workScheduler;
        this.d = eventStore;
    }
}
