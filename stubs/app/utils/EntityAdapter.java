// Stand-in for the Room-generated insertion adapter of WorkManager's WorkProgressDao_Impl (the
// MultiRoleHandler built on a database): inserts or replaces one WorkProgress row, the spec id and
// the progress Data as bytes. The first argument is the owning DAO and the last the R8 role
// number; neither is needed here.
package app.utils;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Data;

public final class EntityAdapter extends EntityInsertionAdapter<WorkProgress> {

    public EntityAdapter(Object dao, RoomDatabase database, int role) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, WorkProgress value) {
        statement.bindString(1, value.workSpecId);
        byte[] bytes = Data.toByteArrayInternal(value.progress);
        if (bytes == null) {
            statement.bindNull(2);
        } else {
            statement.bindBlob(2, bytes);
        }
    }
}
