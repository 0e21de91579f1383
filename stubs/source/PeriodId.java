// Stand-in for Media3's MediaSource.MediaPeriodId: a period's uid and window sequence number;
// withPeriodUid gives the same id for another period uid.
package source;

public final class PeriodId {
    public final Object periodUid;
    public final long sequenceNumber;

    public PeriodId(Object periodUid, long sequenceNumber) {
        this.periodUid = periodUid;
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * Keeps the sequence number; Media3 also keeps ad indices.
     */
    public PeriodId withPeriodUid(Object newPeriodUid) {
        return periodUid.equals(newPeriodUid) ? this : new PeriodId(newPeriodUid, sequenceNumber);
    }
}
