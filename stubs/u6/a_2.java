// Stand-in for datatransport's PriorityMapping (obfuscated u6.a_2): a(priority) = its stored value.
package u6;

public final class a_2 {

    private a_2() {
    }

    public static int a(i6.c_2 priority) {
        return priority.ordinal();
    }
}
