/*
 * Builds TaskDispatcher objects the way the event store and Remote Config code build them, then
 * checks what they do. For the store this means rows written to and read back from its SQLite
 * tables and the counts of dropped events. For Remote Config it means activate results and the
 * realtime connection's URL and headers. The helpers share one Robolectric application context,
 * one transport and a clock fixed at 1000 ms, so times read back are predictable.
 */
package app.ui;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.util.*;

/**
 * TaskDispatcher's library roles: datatransport's SQLiteEventStore bodies (persist, load events,
 * record failures, client metrics) and Firebase Remote Config's activate and realtime continuations.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherLibraryRolesTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every event uses this one transport, so all rows group under a single transport context.
     */
    final l6.j_2 transport = new l6.j_2("cct", new byte[] {1, 2}, i6.c_2.DEFAULT);

    /**
     * Both limits are passed to r6.a_2. The clock lambda always returns 1000, which the metrics
     * test reads back.
     */
    r6.k_2 store(long maxBytes, int maxInlineBytes) {
        return new r6.k_2(context, () -> 1000L, new r6.a_2(maxBytes, maxInlineBytes));
    }

    /**
     * The code may be null, to cover events without one; the single map entry becomes one metadata
     * row.
     */
    static l6.h_2 event(String payload, Integer code) {
        return new l6.h_2("CRASHLYTICS", code, new l6.m_2(new i6.b_2("json"), payload.getBytes()), 10, 20, Map.of("k", "v"));
    }

    static long rows(SQLiteDatabase db, String table) {
        return DatabaseUtils.queryNumEntries(db, table);
    }

    List<r6.b_2> loadEvents(r6.k_2 store) {
        List<r6.b_2> loaded = new ArrayList<>();
        // Ordering by _id keeps insert order, so loaded.get(0) is the first event persisted.
        Cursor cursor = store.a().query("events", new String[] {"_id", "transport_name", "timestamp_ms", "uptime_ms",
                "payload_encoding", "payload", "code", "inline"}, null, null, null, null, "_id");
        r6.k_2.B(cursor, new TaskDispatcher(store, loaded, transport, 6));
        return loaded;
    }

    @Test
    public void scheduledEventsArePersistedAndLoadBackWithChunkedPayloads() {
        r6.k_2 store = store(10 << 20, 4);
        List<String> scheduled = new ArrayList<>();
        p6.a_2 scheduler = new p6.a_2((context, attempt, force) -> scheduled.add(context.a + " " + attempt + " " + force), store);
        new TaskDispatcher(scheduler, transport, event("abc", 5), 0).c();
        new TaskDispatcher(scheduler, transport, event("0123456789", null), 0).c();
        // Each persist asks the scheduler once, with attempt 1 and force false.
        assertEquals(List.of("cct 1 false", "cct 1 false"), scheduled);
        SQLiteDatabase db = store.a();
        assertEquals(1, rows(db, "transport_contexts"));
        // With a 4-byte inline limit, "abc" (3 bytes) stays inline while the 10-byte payload
        // splits into 4, 4 and 2 byte chunks, giving 3 payload rows; each event adds one metadata
        // row, giving 2.
        assertEquals(3, rows(db, "event_payloads"));
        assertEquals(2, rows(db, "event_metadata"));

        List<r6.b_2> loaded = loadEvents(store);
        assertEquals("abc", new String(loaded.get(0).event.c.b));
        assertEquals(Integer.valueOf(5), loaded.get(0).event.b);
        assertEquals("0123456789", new String(loaded.get(1).event.c.b));
        assertNull(loaded.get(1).event.b);
        assertEquals("json", loaded.get(1).event.c.a.a);
        assertSame(transport, loaded.get(1).transportContext);
    }

    @Test
    public void fullStoreDropsTheEventAndClientMetricsReportIt() {
        // A 1-byte size limit makes the store full before the insert, so persist returns -1 and
        // writes no event.
        r6.k_2 store = store(1, 1024);
        assertEquals(-1L, store.f(new TaskDispatcher(store, event("abc", null), transport, 4)));
        assertEquals(0, rows(store.a(), "events"));

        // The drop recorded above is read back as one CACHE_FULL entry with count 1 for log source
        // CRASHLYTICS.
        Cursor dropped = store.a().rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]);
        o6.a_2 metrics = (o6.a_2) r6.k_2.B(dropped, new TaskDispatcher(store, new HashMap<>(), new jb.s(), 7));
        o6.e_2 source = (o6.e_2) metrics.b.get(0);
        assertEquals("CRASHLYTICS", source.a);
        assertEquals(1, ((o6.d_2) source.b.get(0)).a);
        assertSame(o6.c_2.CACHE_FULL, ((o6.d_2) source.b.get(0)).b);
        assertTrue(metrics.c.a.a > 0);
        assertEquals(r6.a_2.f.a, metrics.c.a.b);
        assertEquals(1000L, metrics.a.a);
        assertEquals(context.getPackageName(), metrics.d);
    }

    @Test
    public void sixteenthFailedAttemptDeletesTheEventAsMaxRetries() {
        r6.k_2 store = store(10 << 20, 1024);
        long id = (Long) store.f(new TaskDispatcher(store, event("abc", null), transport, 4));
        // Starting every row at 14: the first increment gives 15, still under the >= 16 query, so
        // the row stays; the second gives 16, which deletes the row and records reason 4 in
        // log_event_dropped.
        store.a().execSQL("UPDATE events SET num_attempts = 14");
        String increment = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in (" + id + ")";
        String maxed = "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name";
        store.f(new TaskDispatcher(store, increment, maxed, 5));
        assertEquals(1, rows(store.a(), "events"));
        store.f(new TaskDispatcher(store, increment, maxed, 5));
        assertEquals(0, rows(store.a(), "events"));
        assertEquals(4, DatabaseUtils.longForQuery(store.a(), "SELECT reason FROM log_event_dropped", null));
    }

    /**
     * Tasks here may complete on the main looper, so it is idled in 10 ms steps up to 500 times
     * (about 5 s); getResult throws if the task is still incomplete.
     */
    static <T> T await(Task<T> task) throws InterruptedException {
        for (int i = 0; i < 500 && !task.isComplete(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return task.getResult();
    }

    @Test
    public void activateTakesOnlyAFreshFetchedConfig() throws Exception {
        mb.c_2 remoteConfig = new mb.j_2(context, v9.h_2.d()).c();
        // With nothing fetched, activate returns false.
        assertFalse(await(remoteConfig.activate()));
        nb.d_2 fetched = new nb.d_2(new JSONObject().put("inter_interval", "30"), new Date(1000), new JSONArray(), new JSONObject(), 1);
        // Once the fetched container is handed over, activate returns true, and the same object is
        // what remoteConfig.d.d() returns and getLong reads.
        remoteConfig.c.c(fetched);
        assertTrue(await(remoteConfig.activate()));
        assertSame(fetched, remoteConfig.d.d());
        assertEquals(30, remoteConfig.getLong("inter_interval"));
        // A second container with the same fetch time of 1000 ms is not taken: activate returns
        // false and the first one stays.
        remoteConfig.c.c(new nb.d_2(new JSONObject(), new Date(1000), new JSONArray(), new JSONObject(), 2));
        assertFalse(await(remoteConfig.activate()));
        assertSame(fetched, remoteConfig.d.d());
    }

    @Test
    public void realtimeConnectionNeedsTokenAndIdThenOpensTheStreamUrl() throws Exception {
        nb.m_2 client = new nb.m_2(v9.h_2.d(), "firebase");
        Task<Object> token = Tasks.forResult(new eb.a_2("auth-token")), id = Tasks.forResult("fid-1"), failed = Tasks.forException(new Exception());
        // The token task is checked before the ID task. With both failed the error names the auth
        // token; with only the ID failed it names the installation ID.
        assertTrue(((Task<?>) new TaskDispatcher(client, failed, failed, 0).then(null)).getException().getMessage().contains("auth token"));
        assertTrue(((Task<?>) new TaskDispatcher(client, token, failed, 0).then(null)).getException().getMessage().contains("installation ID"));
        // With both tasks succeeding, the result is an HttpURLConnection carrying the stream URL
        // and both values as request headers.
        HttpURLConnection connection = (HttpURLConnection) ((Task<?>) new TaskDispatcher(client, token, id, 0).then(null)).getResult();
        // The stand-in app has no google_app_id, so no project number can be taken from it.
        assertEquals("https://firebaseremoteconfigrealtime.googleapis.com/v1/projects/null/namespaces/firebase:streamFetchInvalidations",
                connection.getURL().toString());
        assertEquals("auth-token", connection.getRequestProperty("X-Goog-Firebase-Installations-Auth"));
        assertEquals("fid-1", connection.getRequestProperty("X-Goog-Firebase-Installation-Id"));
    }
}
