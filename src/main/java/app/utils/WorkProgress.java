/*
 * Holds the progress Data reported for one work spec id; both values are checked by
 * Checks.requireParam before they are stored.
 */
package app.utils;

import support.Checks;
import androidx.work.Data;

/**
 * Work progress data.
 **/
public final class WorkProgress {
    public final String workSpecId;
    public final Data progress;

    public WorkProgress(String workSpecId, Data progress) {
        Checks.requireParam(workSpecId, "workSpecId");
        Checks.requireParam(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
