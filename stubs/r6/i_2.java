// Stand-in for datatransport's SQLiteEventStore.Function (obfuscated r6.i_2).
package r6;

public interface i_2 {

    Object apply(Object input);
}
