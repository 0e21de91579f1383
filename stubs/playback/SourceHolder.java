// Stand-in for Media3's MediaSourceList.MediaSourceHolder (package-private in Media3): one child
// source of a playlist, with its uid, the ids of its active periods and the index of its first
// window in the playlist.
package playback;

import java.util.ArrayList;
import java.util.List;

public final class SourceHolder {
    public final Object uid = new Object();
    public final List<Object> periods = new ArrayList<>();
    public int indexOffset;
}
