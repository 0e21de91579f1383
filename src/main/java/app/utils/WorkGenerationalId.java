/*
 * Identifies a unit of work by its spec id and generation; equals and hashCode both use the two
 * fields, so generations of the same id are distinct keys.
 */
package app.utils;

import support.Checks;

/**
 * Logical way to describe a work, by its ID & generation.
 **/
public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId, int generation) {
        // The id is checked by Checks.requireParam before it is stored.
        Checks.requireParam(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkGenerationalId)) {
            return false;
        }

        WorkGenerationalId id = (WorkGenerationalId) obj;
        if (!Checks.areEqual(workSpecId, id.workSpecId)) {
            return false;
        }
        return generation == id.generation;
    }

    @Override
    public final int hashCode() {
        // For id "a" and generation 1 this gives 97 * 31 + 1 = 3008.
        int result = workSpecId.hashCode();
        result = result * 31 + Integer.hashCode(generation);
        return result;
    }

    @Override
    public final String toString() {
        return "WorkGenerationalId(workSpecId=" + workSpecId + ", generation=" + generation + ')';
    }
}
