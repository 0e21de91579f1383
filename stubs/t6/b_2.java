// Stand-in for datatransport's Clock (obfuscated t6.b_2): a() = the time in ms.
package t6;

public interface b_2 {

    long a();
}
