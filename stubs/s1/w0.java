// Stand-in for Media3's MediaCodecAudioRenderer under its release-build name: U0 = its event
// dispatcher.
package s1;

public class w0 {
    public final u4.c_2 U0;

    public w0(u4.c_2 eventDispatcher) {
        this.U0 = eventDispatcher;
    }
}
