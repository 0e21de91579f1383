// Stand-in for the R8-merged Media3 lambda holder MultiRoleHandler posts when a DRM session is
// acquired (role 1): hands the event, remapped to (window, period) in eventTime, with the session
// state, to the source list's listener. The last argument is the R8 role number and is not used.
package mediautil;

import android.util.Pair;

import app.utils.MultiRoleHandler;
import playback.SourceList;
import source.PeriodId;

public final class TimerRunnable implements Runnable {
    private final MultiRoleHandler forwarder;
    private final Pair eventTime;
    private final int state;

    public TimerRunnable(MultiRoleHandler forwarder, Pair eventTime, int state, int role) {
        this.forwarder = forwarder;
        this.eventTime = eventTime;
        this.state = state;
    }

    @Override
    public void run() {
        ((SourceList) forwarder.secondary).eventListener.onDrmSessionAcquired(
                (Integer) eventTime.first, (PeriodId) eventTime.second, state);
    }
}
