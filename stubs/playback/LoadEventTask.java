// Stand-in for the Media3 lambdas MediaSourceList's forwarding listener posts for load events:
// hands the event, remapped to (window, period) in eventTime, to the source list's listener.
// which: 0 started, 1 completed, 2 canceled.
package playback;

import android.util.Pair;

import app.utils.MultiRoleHandler;
import source.LoadData;
import source.LoadInfo;
import source.PeriodId;

public final class LoadEventTask implements Runnable {
    private final MultiRoleHandler forwarder;
    private final Pair eventTime;
    private final LoadInfo loadEventInfo;
    private final LoadData mediaLoadData;
    private final int which;

    public LoadEventTask(MultiRoleHandler forwarder, Pair eventTime, LoadInfo loadEventInfo, LoadData mediaLoadData, int which) {
        this.forwarder = forwarder;
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.which = which;
    }

    @Override
    public void run() {
        SourceList.EventListener listener = ((SourceList) forwarder.secondary).eventListener;
        int windowIndex = (Integer) eventTime.first;
        PeriodId periodId = (PeriodId) eventTime.second;
        switch (which) {
            case 0:
                listener.onLoadStarted(windowIndex, periodId, loadEventInfo, mediaLoadData);
                return;
            case 1:
                listener.onLoadCompleted(windowIndex, periodId, loadEventInfo, mediaLoadData);
                return;
            default:
                listener.onLoadCanceled(windowIndex, periodId, loadEventInfo, mediaLoadData);
        }
    }
}
