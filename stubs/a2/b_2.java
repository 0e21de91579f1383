// Stand-in for Media3's BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener under its
// release-build name: a = handler, b = listener, c = released.
package a2;

import android.os.Handler;

public final class b_2 {
    public final Handler a;
    public final r1.a_2 b;
    public boolean c;

    public b_2(Handler handler, r1.a_2 listener) {
        this.a = handler;
        this.b = listener;
    }
}
