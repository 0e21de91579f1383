// Stand-in for the Media3 lambda MediaSourceList's forwarding listener posts for a load error:
// hands it, remapped to (window, period) in eventTime, to the source list's listener. The last
// argument is the R8 role number and is not used.
package playback;

import android.util.Pair;

import java.io.IOException;

import app.utils.MultiRoleHandler;
import source.LoadData;
import source.LoadInfo;
import source.PeriodId;

public final class LoadErrorTask implements Runnable {
    private final MultiRoleHandler forwarder;
    private final Pair eventTime;
    private final LoadInfo loadEventInfo;
    private final LoadData mediaLoadData;
    private final IOException error;
    private final boolean wasCanceled;

    public LoadErrorTask(MultiRoleHandler forwarder, Pair eventTime, LoadInfo loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled, int role) {
        this.forwarder = forwarder;
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void run() {
        ((SourceList) forwarder.secondary).eventListener.onLoadError(
                (Integer) eventTime.first, (PeriodId) eventTime.second, loadEventInfo, mediaLoadData, error, wasCanceled);
    }
}
