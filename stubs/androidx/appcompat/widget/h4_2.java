// Stand-in for a release-build holder (R8 put it under an appcompat name) of the inputs of Glide's
// EngineJobFactory: a-d the source, disk-cache, unlimited-source and animation executors, e the
// EngineJob listener, f the resource listener, g the EngineJob pool (CompositeHelper type 22).
package androidx.appcompat.widget;

public final class h4_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    public h4_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
