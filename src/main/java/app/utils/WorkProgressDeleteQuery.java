/*
 * Room statement that deletes WorkProgress rows: variant 0 deletes the rows for one work_spec_id,
 * bound to the placeholder, and any other variant clears the whole table.
 */
package app.utils;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class WorkProgressDeleteQuery extends SharedSQLiteStatement {
    public final int variant;

    public WorkProgressDeleteQuery(RoomDatabase db, int variant) {
        super(db);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Only 0 is special; every other variant, negative ones included, gives the unfiltered
        // delete.
        switch (variant) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
