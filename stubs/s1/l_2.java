// Stand-in for a Media3 EventDispatcher runnable under its release-build name: type 1 reports an
// audio sink error to the dispatcher's listener (the only type the code creates; the type number is
// not used).
package s1;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class l_2 implements Runnable {
    public final u4.c_2 dispatcher;
    public final Exception error;

    public l_2(u4.c_2 dispatcher, Exception error, int type) {
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public void run() {
        AudioRendererEventListener listener = dispatcher.a;
        if (listener != null) {
            listener.onAudioSinkError(error);
        }
    }
}
