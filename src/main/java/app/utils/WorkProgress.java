package app.utils;

import support.Checks;
import work.WorkData;

/**
 * [WorkProgress]
 * Work progress data.
 **/
public final class WorkProgress {
    public final String workSpecId;
    public final WorkData progress;

    /**
     * Both the spec id and the progress data are required. Neither field can be reassigned.
     */
    public WorkProgress(String workSpecId, WorkData progress) {
        Checks.requireParam(workSpecId, "workSpecId");
        Checks.requireParam(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
