// Stand-in for a datatransport SQLiteEventStore lambda (obfuscated r6.g_2), role 2: reads rows of
// (count, transport name) of events past their retry limit and records them as dropped for
// MAX_RETRIES_REACHED. The role number is not used.
package r6;

import android.database.Cursor;

public final class g_2 implements i_2 {

    private final k_2 store;

    public g_2(k_2 store, int role) {
        this.store = store;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            store.f(new r1.k_2(cursor.getString(1), cursor.getInt(0), o6.c_2.MAX_RETRIES_REACHED));
        }
        return null;
    }
}
