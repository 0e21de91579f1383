// Stand-in for Media3's RendererCapabilities under its release-build name: f = create.
package q1;

import androidx.media3.exoplayer.RendererCapabilities;

public final class e_2 {
    private e_2() {
    }

    public static int f(int formatSupport, int adaptiveSupport, int tunnelingSupport, int audioOffloadSupport) {
        return RendererCapabilities.create(formatSupport, adaptiveSupport, tunnelingSupport, audioOffloadSupport);
    }
}
