// Stand-in for Media3's AudioAttributes under its release-build name: a = contentType, b = flags,
// c = usage, d = allowedCapturePolicy, e = spatializationBehavior.
package j1;

public final class f_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;

    public f_2(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.a = contentType;
        this.b = flags;
        this.c = usage;
        this.d = allowedCapturePolicy;
        this.e = spatializationBehavior;
    }
}
