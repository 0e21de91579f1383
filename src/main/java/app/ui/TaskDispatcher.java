/*
 * One class serves several callback interfaces, with kind choosing the branch and owner, data and
 * extra cast to whatever that branch needs. It configures main-screen tab views and shares media
 * to a given app package. It writes and reads events in an SQLite event store and builds storage
 * metrics from it. It also continues tasks for config activation and for a realtime connection.
 * c() stores an event by passing a kind-4 instance to store.f, whose apply branch expects an
 * SQLiteDatabase. Pairing a kind with objects of the wrong types fails with ClassCastException.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.demoapplication.MainActivity;
import com.example.demoapplication.common.ShareTarget;
import com.example.demoapplication.common.StatusDataStore;
import com.example.demoapplication.common.TaggedWrapper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import jb.s;

import l6.m_2;

import analytics.EventLogger;

import r6.k_2;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

import media.MediaItem;
import app.utils.AppUtils;
import app.utils.MultiRoleHandler;

public final class TaskDispatcher implements TabLayoutMediator.TabConfigurationStrategy, ShareTarget, s6.b_2, r6.i_2, Continuation {

  /**
   * kind is read only by apply, shareFiles and then, while onConfigureTab and c use the three
   * objects whatever the kind.
   */
  public final int kind;
  public final Object owner;
  public final Object data;
  public final Object extra;

  public TaskDispatcher(Object owner, Object data, Object extra, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.data = data;
    this.extra = extra;
  }

  /**
   * Each tab gets a fresh tab_main_item view with the icon and title at its position. Titles start
   * in gray3 until TabSelectionListener recolors them on selection, so icons and titles need an
   * entry for every position.
   */
  @Override
  public final void onConfigureTab(TabLayout.Tab tab, int position) {
    MainActivity mainActivity = (MainActivity) this.owner;
    int[] icons = (int[]) this.data;
    int[] titles = (int[]) this.extra;
    View customView = LayoutInflater.from(mainActivity).inflate(R.layout.tab_main_item, null);
    ((ImageView) customView.findViewById(R.id.tabIcon)).setImageResource(icons[position]);
    TextView textView = (TextView) customView.findViewById(R.id.tabTitle);
    textView.setTextColor(
        mainActivity.getResources().getColor(R.color.gray3, mainActivity.getTheme()));
    textView.setText(titles[position]);
    tab.setCustomView(customView);
  }

  @Override
  public final Object apply(Object obj) {
    // Hoisted because both the full-database drop in case 4 and reason code 2 in the default
    // branch use CACHE_FULL.
    o6.c_2 cacheFull = o6.c_2.CACHE_FULL;
    Object extra = this.extra;
    Object data = this.data;
    Object owner = this.owner;
    switch (this.kind) {
      case 4: {
        // Stores an event, dropping it when the database is full
        k_2 store = (k_2) owner;
        l6.h_2 event = (l6.h_2) data;
        l6.j_2 transportContext = (l6.j_2) extra;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // page_count times page_size is the database size in bytes: for example, 500 pages of 4096
        // bytes is 2048000. At or above store.d.a the event is not written.
        boolean full = (store.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                    * store.a().compileStatement("PRAGMA page_size").simpleQueryForLong())
                >= store.d.a;
        String transportName = event.a;
        if (full) {
          // The drop is recorded through store.f with a count of 1 and CACHE_FULL, and -1 is
          // returned in place of a row id.
          store.f(new r1.k_2(transportName, 1L, cacheFull));
          return -1L;
        }
        long contextId;
        // A non-null result from k_2.b becomes the context id. Otherwise a transport_contexts row
        // is inserted, with next_request_ms 0 and extras added only when present, and its new row
        // id is used.
        Long existingId = k_2.b(database, transportContext);
        if (existingId != null) {
          contextId = existingId.longValue();
        } else {
          ContentValues contentValues = new ContentValues();
          contentValues.put("backend_name", transportContext.a);
          contentValues.put("priority", Integer.valueOf(u6.a_2.a(transportContext.c)));
          contentValues.put("next_request_ms", (Integer) 0);
          byte[] extras = transportContext.b;
          if (extras != null) {
            // Flag 0 is Base64.DEFAULT, whose output includes line terminators.
            contentValues.put("extras", Base64.encodeToString(extras, 0));
          }
          contextId = database.insert("transport_contexts", null, contentValues);
        }
        m_2 payload = event.c;
        byte[] payloadBytes = payload.b;
        // Payloads of up to store.d.e bytes stay in the events row itself. Larger ones leave an
        // empty payload there and are split into event_payloads rows.
        boolean inline = payloadBytes.length <= store.d.e;
        ContentValues eventValues = new ContentValues();
        eventValues.put("context_id", Long.valueOf(contextId));
        eventValues.put("transport_name", event.a);
        eventValues.put("timestamp_ms", Long.valueOf(event.d));
        eventValues.put("uptime_ms", Long.valueOf(event.e));
        eventValues.put("payload_encoding", payload.a.a);
        eventValues.put("code", event.b);
        eventValues.put("num_attempts", (Integer) 0);
        eventValues.put("inline", Boolean.valueOf(inline));
        eventValues.put("payload", inline ? payloadBytes : new byte[0]);
        long insert = database.insert("events", null, eventValues);
        if (!inline) {
          // Payloads that are too large are stored in chunks
          int chunkCount = (int) Math.ceil((double) payloadBytes.length / store.d.e);
          for (int i = 1; i <= chunkCount; i++) {
            byte[] chunk =
                Arrays.copyOfRange(
                    payloadBytes,
                    (i - 1) * store.d.e,
                    Math.min(i * store.d.e, payloadBytes.length));
            ContentValues chunkValues = new ContentValues();
            chunkValues.put("event_id", Long.valueOf(insert));
            chunkValues.put("sequence_num", Integer.valueOf(i));
            chunkValues.put("bytes", chunk);
            database.insert("event_payloads", null, chunkValues);
          }
        }
        // Each metadata entry becomes one event_metadata row tied to the new event id, and an
        // empty map adds none.
        Set<Map.Entry<String, String>> entrySet =
            Collections.unmodifiableMap(event.f).entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
          ContentValues metadataValues = new ContentValues();
          metadataValues.put("event_id", Long.valueOf(insert));
          metadataValues.put("name", entry.getKey());
          metadataValues.put("value", entry.getValue());
          database.insert("event_metadata", null, metadataValues);
        }
        // Returns the new events row id as a Long.
        return insert;
      }
      case 5: {
        k_2 store = (k_2) owner;
        String statement = (String) data;
        String query = (String) extra;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        store.getClass();
        // Executes the statement passed as data, then runs the query passed as extra and hands its
        // cursor to k_2.B with an r6.g_2 built on the store. Last, it removes every event whose
        // num_attempts has reached 16.
        database.compileStatement(statement).execute();
        k_2.B(database.rawQuery(query, null), new r6.g_2(store, 2));
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
      }
      case 6: {
        k_2 store = (k_2) owner;
        List list = (List) data;
        l6.j_2 transportContext = (l6.j_2) extra;
        Cursor cursor = (Cursor) obj;
        store.getClass();
        // For each row, column 0 is the id, 1 through 3 go into the builder, 4 is the encoding
        // name, 5 the inline blob, 6 a nullable int and 7 a non-zero inline flag.
        while (cursor.moveToNext()) {
          long id = cursor.getLong(0);
          boolean inline = cursor.getInt(7) != 0;
          pa.b_2 builder = new pa.b_2(3);
          builder.f = new HashMap<>();
          builder.x(cursor.getString(1));
          builder.d = cursor.getLong(2);
          builder.e = cursor.getLong(3);
          String encodingName = cursor.getString(4);
          // A null encoding name falls back to k_2.t.
          i6.b_2 encoding = encodingName == null ? k_2.t : new i6.b_2(encodingName);
          if (inline) {
            builder.u(new m_2(encoding, cursor.getBlob(5)));
          } else {
            // Non-inline payloads are read back from this id's event_payloads rows, ordered by
            // sequence_num, the numbering that case 4 writes.
            Cursor query =
                store
                    .a()
                    .query(
                        "event_payloads",
                        new String[] {"bytes"},
                        "event_id = ?",
                        new String[] {String.valueOf(id)},
                        null,
                        null,
                        "sequence_num");
            byte[] payloadBytes = (byte[]) k_2.B(query, new r1.g_2(6));
            builder.u(new m_2(encoding, payloadBytes));
          }
          // builder.b is set only when column 6 is not SQL NULL, so a missing value leaves the
          // builder's own default.
          if (!cursor.isNull(6)) {
            builder.b = cursor.getInt(6);
          }
          l6.h_2 event = builder.d();
          // Each event is added to the caller's list, paired with its row id and the shared
          // transport context; the branch itself returns null.
          list.add(new r6.b_2(id, transportContext, event));
        }
        return null;
      }
      default: {
        // Collects dropped-event counts and storage figures into client metrics
        k_2 store = (k_2) owner;
        Map map = (Map) data;
        s metricsBuilder = (s) extra;
        Cursor cursor = (Cursor) obj;
        store.getClass();
        // Each row gives a log source, a reason code and a count, grouped per source in map. For
        // example, a row (src, 3, 7) adds a PAYLOAD_TOO_BIG entry with count 7 to src's list,
        // creating the list first if src is new.
        while (cursor.moveToNext()) {
          String logSource = cursor.getString(0);
          int reasonCode = cursor.getInt(1);
          o6.c_2 reason = o6.c_2.REASON_UNKNOWN;
          // Code 0 and any code outside 1 to 6 stay REASON_UNKNOWN; the out-of-range ones are also
          // passed to a8.a_2.n along with a message.
          if (reasonCode != 0) {
            if (reasonCode == 1) {
              reason = o6.c_2.MESSAGE_TOO_OLD;
            } else if (reasonCode == 2) {
              reason = cacheFull;
            } else if (reasonCode == 3) {
              reason = o6.c_2.PAYLOAD_TOO_BIG;
            } else if (reasonCode == 4) {
              reason = o6.c_2.MAX_RETRIES_REACHED;
            } else if (reasonCode == 5) {
              reason = o6.c_2.INVALID_PAYLOD;
            } else if (reasonCode == 6) {
              reason = o6.c_2.SERVER_ERROR;
            } else {
              a8.a_2.n(reasonCode, "SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
            }
          }
          long count = cursor.getLong(2);
          if (!map.containsKey(logSource)) {
            map.put(logSource, new ArrayList());
          }
          ((List) map.get(logSource)).add(new o6.d_2(count, reason));
        }
        // Each grouped source becomes one o6.e_2 holding an unmodifiable view of its list, added
        // to metricsBuilder.c. MultiRoleHandler only carries the key and the list into that
        // constructor.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
          String key = (String) entry.getKey();
          List events = (List) entry.getValue();
          int ignoredCode = o6.e_2.c;
          MultiRoleHandler multiRoleHandler = new MultiRoleHandler(15, 0);
          multiRoleHandler.primary = key;
          multiRoleHandler.secondary = events;
          o6.e_2 sourceMetrics =
              new o6.e_2(
                  (String) multiRoleHandler.primary,
                  Collections.unmodifiableList((List) multiRoleHandler.secondary));
          ((List) metricsBuilder.c).add(sourceMetrics);
        }
        t6.b_2 clock = (t6.b_2) store.b;
        metricsBuilder.b = (o6.g_2) store.f(new r6.h_2(clock.a(), 0));
        int ignoredBytes = o6.b_2.b;
        TaggedWrapper taggedWrapper = new TaggedWrapper(23);
        // Storage in use is page_count times page_size in bytes, paired with r6.a_2.f.a in an
        // o6.f_2.
        long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
        taggedWrapper.value =
            new o6.f_2(
                store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount,
                r6.a_2.f.a);
        metricsBuilder.d = new o6.b_2((o6.f_2) taggedWrapper.value);
        metricsBuilder.a = (String) store.e.get();
        // The result is built from the four builder fields, with the per-source list wrapped as
        // unmodifiable.
        return new o6.a_2(
            (o6.g_2) metricsBuilder.b,
            Collections.unmodifiableList((List) metricsBuilder.c),
            (o6.b_2) metricsBuilder.d,
            (String) metricsBuilder.a);
      }
    }
  }

  /**
   * Shares to the app whose package name is given. Kind 1 sends one MediaItem that still exists as
   * a file or a document. Any other kind sends every selected item of a StatusDataStore list and
   * then notifies a Handler. Both log an rp_ event tagged by where the media came from.
   */
  public final void shareFiles(String packageName) {
    String sourceTag = "st";
    Object extra = this.extra;
    Object data = this.data;
    Object owner = this.owner;
    switch (this.kind) {
      case 1: {
        MediaItem mediaItem = (MediaItem) owner;
        String source = (String) data;
        Context context = (Context) extra;
        // Existence is checked on the document file for URI-backed items and on the plain file
        // otherwise. A missing item is skipped with nothing logged.
        if (mediaItem.isUri
            ? mediaItem.getDocumentFile() != null && mediaItem.getDocumentFile().exists()
            : mediaItem.getFile() != null && mediaItem.getFile().exists()) {
          // Only sources starting with status keep st; everything else, bStatus included, is
          // tagged sa here, so bStatusVideo logs rp_sa.
          if (!source.startsWith("status")) {
            sourceTag = "sa";
          }
          EventLogger.logEvent(null, "rp_".concat(sourceTag));
          Uri shareUri = AppUtils.getShareUri(context, mediaItem);
          if (shareUri != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setPackage(packageName);
            intent.putExtra("android.intent.extra.STREAM", shareUri);
            if (mediaItem.isVideo) {
              intent.setType("video/*");
            }
            if (mediaItem.isImage) {
              intent.setType("image/*");
            }
            // Started only when the chosen WhatsApp app can take it: it may not be installed.
            if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
              return;
            }
            context.startActivity(intent);
          }
        }
        return;
      }
      default: {
        String source = (String) owner;
        Context context = (Context) data;
        Handler handler = (Handler) extra;
        // Unlike kind 1, this branch tells bStatus apart, so bStatusVideo logs rp_bst.
        if (source.startsWith("status")) {
          sourceTag = "st";
        } else if (source.startsWith("bStatus")) {
          sourceTag = "bst";
        } else {
          sourceTag = "sa";
        }
        EventLogger.logEvent(null, "rp_".concat(sourceTag));
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        intent.setPackage(packageName);
        if (source.contains("Video")) {
          intent.setType("video/*");
        } else if (source.contains("Image")) {
          intent.setType("image/*");
        } else {
          intent.setType("*/*");
        }
        // Checked once, before any URIs are added, because activity matching uses the action,
        // package and type but not the extras.
        boolean installed = !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
        ArrayList<Uri> uris = new ArrayList<>();
        for (MediaItem mediaItem :
            (ArrayList<MediaItem>) StatusDataStore.getInstance().getList(source)) {
          // Each selected item is unchecked before its URI is built, so even an item whose URI
          // comes back null ends up unselected.
          if (!mediaItem.isSelected) {
            continue;
          }
          mediaItem.setChecked(false);
          Uri shareUri = AppUtils.getShareUri(context, mediaItem);
          if (shareUri == null) {
            continue;
          }
          uris.add(shareUri);
        }
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
        // Started only when the chosen WhatsApp app is installed.
        if (installed) {
          context.startActivity(intent);
        }
        // The handler gets what=1 with the source name once the share activity has been started,
        // or skipped for want of the app.
        Message message = new Message();
        message.what = 1;
        message.obj = source;
        handler.sendMessage(message);
      }
    }
  }

  /**
   * Stores the event through store.f with a kind-4 TaskDispatcher, then calls scheduler.a.a with
   * the transport context, 1 and false. A debug line with priority, name and destination is logged
   * first when the tag allows it.
   */
  @Override
  public final Object c() {
    p6.a_2 scheduler = (p6.a_2) this.owner;
    l6.j_2 transportContext = (l6.j_2) this.data;
    l6.h_2 event = (l6.h_2) this.extra;
    k_2 store = (k_2) scheduler.d;
    store.getClass();
    Object[] args = {transportContext.c, event.a, transportContext.a};
    String name = "SQLiteEventStore";
    String tag = a8.a_2.B(name);
    // Level 3 is Log.DEBUG.
    if (Log.isLoggable(tag, 3)) {
      Log.d(
          tag,
          String.format("Storing event with priority=%s, name=%s for destination %s", args));
    }
    ((Long) store.f(new TaskDispatcher(store, event, transportContext, 4))).longValue();
    ((q6.d_2) scheduler.a).a(transportContext, 1, false);
    return null;
  }

  /**
   * Kind 8 decides whether the fetched result should be activated. Any other kind opens the
   * realtime connection once the token and installation-id tasks have both succeeded.
   */
  @Override
  public final Object then(Task task) {
    Object extra = this.extra;
    Object data = this.data;
    Object owner = this.owner;
    switch (this.kind) {
      case 8: {
        mb.c_2 configHandler = (mb.c_2) owner;
        Task fetchedTask = (Task) data;
        Task activeTask = (Task) extra;
        configHandler.getClass();
        // Returns FALSE when the fetch failed or gave nothing, or when the active result exists
        // and its c equals the fetched one. A failed active task does not block activation.
        if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
          nb.d_2 fetched = (nb.d_2) fetchedTask.getResult();
          if (activeTask.isSuccessful()) {
            nb.d_2 active = (nb.d_2) activeTask.getResult();
            if (active != null && fetched.c.equals(active.c)) {
              return Tasks.forResult(Boolean.FALSE);
            }
          }
          // Otherwise configHandler.d.c gets the fetched value, and its task is continued on
          // executor configHandler.b with an mb.b_2 callback.
          return configHandler.d.c(fetched).continueWith(configHandler.b, new mb.b_2(configHandler));
        }
        return Tasks.forResult(Boolean.FALSE);
      }
      default: {
        nb.m_2 realtimeClient = (nb.m_2) owner;
        Task tokenTask = (Task) data;
        Task idTask = (Task) extra;
        int[] ignoredTable = nb.m_2.p;
        realtimeClient.getClass();
        // The token is checked before the id, so when both fail the error names the token and
        // wraps its exception.
        if (!tokenTask.isSuccessful()) {
          return Tasks.forException(
              new mb.d_2(
                  "Firebase Installations failed to get installation auth token for config update listener connection.",
                  tokenTask.getException()));
        }
        if (!idTask.isSuccessful()) {
          return Tasks.forException(
              new mb.d_2(
                  "Firebase Installations failed to get installation ID for config update listener connection.",
                  idTask.getException()));
        }
        try {
          URL url = null;
          try {
            String namespace = realtimeClient.l;
            v9.h_2 app = realtimeClient.h;
            app.a();
            // The project segment is group 1 of nb.m_2.q matched against app.c.b. When there is no
            // match, String.format writes the word null in its place.
            Matcher matcher = nb.m_2.q.matcher(app.c.b);
            url =
                new URL(
                    String.format(
                        "https://firebaseremoteconfigrealtime.googleapis.com/v1/projects/%s/namespaces/%s:streamFetchInvalidations",
                        matcher.matches() ? matcher.group(1) : null,
                        namespace));
          } catch (MalformedURLException e) {
            Log.e(
                "FirebaseRemoteConfig",
                "URL is malformed");
          }
          // Opening the connection does not send anything here. realtimeClient.h receives it with
          // the installation id and the token before it becomes the task result.
          HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
          String token = ((eb.a_2) tokenTask.getResult()).a;
          realtimeClient.h(
              httpURLConnection,
              (String) idTask.getResult(),
              token);
          return Tasks.forResult(httpURLConnection);
        } catch (IOException e) {
          return Tasks.forException(
              new mb.d_2("Failed to open HTTP stream connection", e));
        }
      }
    }
  }
}
