// Stand-in for the Media3 lambdas MediaSourceList's forwarding listener posts for DRM events:
// hands the event, remapped to (window, period) in eventTime, to the source list's listener.
// which: 0 keys loaded, 1 keys restored, 2 keys removed, 3 session released.
package playback;

import android.util.Pair;

import app.utils.MultiRoleHandler;
import source.PeriodId;

public final class DrmEventTask implements Runnable {
    private final MultiRoleHandler forwarder;
    private final Pair eventTime;
    private final int which;

    public DrmEventTask(MultiRoleHandler forwarder, Pair eventTime, int which) {
        this.forwarder = forwarder;
        this.eventTime = eventTime;
        this.which = which;
    }

    @Override
    public void run() {
        SourceList.EventListener listener = ((SourceList) forwarder.secondary).eventListener;
        int windowIndex = (Integer) eventTime.first;
        PeriodId periodId = (PeriodId) eventTime.second;
        switch (which) {
            case 0:
                listener.onDrmKeysLoaded(windowIndex, periodId);
                return;
            case 1:
                listener.onDrmKeysRestored(windowIndex, periodId);
                return;
            case 2:
                listener.onDrmKeysRemoved(windowIndex, periodId);
                return;
            default:
                listener.onDrmSessionReleased(windowIndex, periodId);
        }
    }
}
