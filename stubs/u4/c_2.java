// Stand-in for Media3's AudioRendererEventListener.EventDispatcher under its release-build name:
// a = the listener, b = its handler (null when there is no listener).
package u4;

import android.os.Handler;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class c_2 {
    public final AudioRendererEventListener a;
    public final Object b;

    public c_2(Handler handler, AudioRendererEventListener listener) {
        // No check that a handler is given with a listener: a null handler with a listener just
        // stores null here, where Media3's EventDispatcher throws.
        this.b = listener != null ? handler : null;
        this.a = listener;
    }
}
