/*
 * Checks two WorkManager pieces the way WorkManager drives them: WorkGenerationalId as a hash-map
 * key, and WorkProgressDeleteQuery as a prepared delete against a real WorkDatabase. The second
 * test gives three specs a progress row each, removes one row by a bound spec id, then removes the
 * rest with the unfiltered statement.
 */
package app.utils;

import static org.junit.Assert.*;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Data;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** WorkManager's model and DAO pieces, used as WorkManager uses them. */
@RunWith(RobolectricTestRunner.class)
public class WorkPiecesTest {

    @Test
    public void generationalIdsKeyWorkBySpecIdAndGeneration() {
        Map<WorkGenerationalId, String> tracked = new HashMap<>();
        tracked.put(new WorkGenerationalId("sync", 0), "first run");
        assertEquals("first run", tracked.get(new WorkGenerationalId("sync", 0)));
        // The lookup must miss, because equality covers the generation as well as the spec id.
        assertNull(tracked.get(new WorkGenerationalId("sync", 1)));
        assertNotEquals(new WorkGenerationalId("sync", 0), new WorkGenerationalId("other", 0));
    }

    @Test
    public void progressDeleteStatementsRemoveOneSpecsRowOrAllRows() {
        // Runnable::run as the executor runs any queued database work inline on the calling
        // thread, so each call below has finished when it returns.
        WorkDatabase db = WorkDatabase.create(RuntimeEnvironment.getApplication(), Runnable::run, System::currentTimeMillis, true);
        for (String id : new String[] {"a", "b", "c"}) {
            // The spec is inserted before its progress row so that the row has a spec to belong
            // to.
            db.workSpecDao().insertWorkSpec(new WorkSpec(id, "app.SyncWorker"));
            db.workProgressDao().insert(new androidx.work.impl.model.WorkProgress(id, new Data.Builder().putInt("p", 50).build()));
        }
        // The index picks which statement is built: the test binds one spec id to statement 0 and
        // nothing to statement 1.
        WorkProgressDeleteQuery deleteOne = new WorkProgressDeleteQuery(db, 0);
        SupportSQLiteStatement statement = deleteOne.acquire();
        statement.bindString(1, "a");
        // executeUpdateDelete returns the number of rows changed, which is exactly one because
        // each spec has a single progress row.
        assertEquals(1, statement.executeUpdateDelete());
        // The statement goes back to the query after use, following the acquire and release
        // pairing of shared statements.
        deleteOne.release(statement);
        assertNull(db.workProgressDao().getProgressForWorkSpecId("a"));
        assertNotNull(db.workProgressDao().getProgressForWorkSpecId("b"));

        WorkProgressDeleteQuery deleteAll = new WorkProgressDeleteQuery(db, 1);
        // Only "b" and "c" remain after the first delete, so the statement without a filter
        // reports 2.
        assertEquals(2, deleteAll.acquire().executeUpdateDelete());
        assertNull(db.workProgressDao().getProgressForWorkSpecId("c"));
    }
}
