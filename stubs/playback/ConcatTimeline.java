// Stand-in for the Media3 playlist-timeline class whose static initialiser R8 keeps reachable
// through a read of this field; the value itself is never used.
package playback;

public final class ConcatTimeline {
    public static int sentinel = 0;

    private ConcatTimeline() {
    }
}
