// Stand-in for datatransport's Priority (obfuscated i6.c_2).
package i6;

public enum c_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
