// Stand-in for an appcompat interface of the release build that TaggedWrapper implements with two
// no-op int callbacks (c, g).
package androidx.appcompat.widget;

public interface d1_2 {
    void c(int value);

    void g(int value);
}
