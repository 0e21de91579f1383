// Stand-in for Media3's TimestampAdjuster under the decompiled name: adjust(pts90kHz) is the served
// TimestampAdjuster.adjustTsTimestamp (90 kHz MPEG timestamp -> adjusted microseconds).
package mediautil;

import androidx.media3.common.util.TimestampAdjuster;

public final class TimeAdjuster {
    public final TimestampAdjuster adjuster;

    public TimeAdjuster(TimestampAdjuster adjuster) {
        this.adjuster = adjuster;
    }

    public long adjust(long pts90Khz) {
        return adjuster.adjustTsTimestamp(pts90Khz);
    }
}
