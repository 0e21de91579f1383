// Stand-in for Media3's image-decoder factory interface under its release-build name:
// supportsFormat (here resolveImageFormat, returning renderer capabilities).
package u1;

public interface c_2 {
    int resolveImageFormat(j1.u_2 format);
}
