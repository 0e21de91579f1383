// Stand-in for Media3's MediaSourceList (package-private in Media3), as far as its event
// forwarding uses it: the poster that runs forwarded events on the playback thread, and the
// listener that receives them.
package playback;

import drm.DrmEventListener;
import mediautil.EventPoster;
import source.SourceEventListener;

public final class SourceList {
    /** Receives the media-source and DRM events of every child source. */
    public interface EventListener extends SourceEventListener, DrmEventListener {
    }

    public final EventPoster eventHandler;
    public final EventListener eventListener;

    public SourceList(EventPoster eventHandler, EventListener eventListener) {
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
