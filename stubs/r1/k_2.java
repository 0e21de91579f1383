// Stand-in for r1.k_2, library lambdas R8 merged into one class; which one depends on the
// constructor.
// (fetch handler, minimum fetch interval, headers): Firebase Remote Config's fetch step, a
// Continuation on the cached fetched config. A config fetched within the interval is kept; else it
// would be fetched from the server, and there is none: the fetch fails as offline and nothing
// changes.
// (log source, count, reason): datatransport's SQLiteEventStore.recordLogEventDropped, a Function
// on the database.
package r1;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

public final class k_2 implements Continuation, r6.i_2 {

    private final nb.g_2 fetchHandler;
    private final long minimumFetchIntervalInSeconds;
    private final HashMap headers;
    private final String logSource;
    private final long count;
    private final o6.c_2 reason;

    public k_2(nb.g_2 fetchHandler, long minimumFetchIntervalInSeconds, HashMap headers) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
        this.logSource = null;
        this.count = 0L;
        this.reason = null;
    }

    public k_2(String logSource, long count, o6.c_2 reason) {
        this.fetchHandler = null;
        this.minimumFetchIntervalInSeconds = 0L;
        this.headers = null;
        this.logSource = logSource;
        this.count = count;
        this.reason = reason;
    }

    @Override
    public Object then(Task cachedFetchedConfigs) {
        long lastFetch = fetchHandler.g.a.getLong("last_fetch_time_in_millis", -1L);
        if (cachedFetchedConfigs.isSuccessful() && cachedFetchedConfigs.getResult() != null && lastFetch >= 0L
                && System.currentTimeMillis() - lastFetch < minimumFetchIntervalInSeconds * 1000L) {
            // Remote Config answers an unexpired cache with a fetch response marked as read from
            // local storage. This stub returns the cached config container itself instead.
            return Tasks.forResult(cachedFetchedConfigs.getResult());
        }
        fetchHandler.g.a.edit().putInt("last_fetch_status", 1).apply();
        return Tasks.forException(new mb.d_2("The client is offline: there is no Remote Config server to fetch from.", null));
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        String[] selectionArgs = {logSource, Integer.toString(reason.a)};
        Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", selectionArgs);
        boolean exists = (Boolean) r6.k_2.B(cursor, c -> ((Cursor) c).getCount() > 0);
        if (!exists) {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", reason.a);
            values.put("events_dropped_count", count);
            db.insert("log_event_dropped", null, values);
        } else {
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                    new Object[]{count, logSource, reason.a});
        }
        return null;
    }
}
