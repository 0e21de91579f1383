// Stand-in for a datatransport SQLiteEventStore lambda (obfuscated r6.h_2), role 0: the time
// window of the client metrics, from the last metrics upload to now. The role number is not used.
package r6;

import android.database.sqlite.SQLiteDatabase;

public final class h_2 implements i_2 {

    private final long now;

    public h_2(long now, int role) {
        this.now = now;
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        long start = (Long) k_2.B(db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]),
                cursor -> ((android.database.Cursor) cursor).moveToNext() ? ((android.database.Cursor) cursor).getLong(0) : 0L);
        return new o6.g_2(start, now);
    }
}
