// Stand-in for Media3's DrmSessionEventListener (DRM session events with the window index and
// period they belong to), in the decompiled names.
package drm;

import source.PeriodId;

public interface DrmEventListener {
    void onDrmSessionAcquired(int windowIndex, PeriodId mediaPeriodId, int state);

    void onDrmKeysLoaded(int windowIndex, PeriodId mediaPeriodId);

    void onDrmSessionManagerError(int windowIndex, PeriodId mediaPeriodId, Exception error);

    void onDrmKeysRestored(int windowIndex, PeriodId mediaPeriodId);

    void onDrmKeysRemoved(int windowIndex, PeriodId mediaPeriodId);

    void onDrmSessionReleased(int windowIndex, PeriodId mediaPeriodId);
}
