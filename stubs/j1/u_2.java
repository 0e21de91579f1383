// Stand-in for Media3's Format under its release-build name: m = sampleMimeType.
package j1;

public final class u_2 {
    public final String m;

    public u_2(String sampleMimeType) {
        this.m = sampleMimeType;
    }
}
