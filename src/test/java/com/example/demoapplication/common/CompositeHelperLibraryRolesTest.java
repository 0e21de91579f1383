/*
 * Checks CompositeHelper in each role it plays for a library: it is built around the library
 * object it serves and then called as that library would call it. The roles are writing protobuf
 * fields, copying a stream to a file, Glide model loaders, an ID3 tag peek, a cascading menu's
 * hover, action-menu and toolbar callbacks, a ViewPager2 page-back command, and the
 * profile-install broadcast result. Each test asserts only what its library would observe: the
 * written bytes, the fetched data, the menu calls, the current page or the broadcast's result
 * code.
 */
package com.example.demoapplication.common;

import static org.junit.Assert.*;

import android.content.*;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.*;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ActionMenuViewR8;
import androidx.appcompat.widget.ToolbarR8;
import androidx.core.view.MenuProvider;
import androidx.datastore.preferences.protobuf.l1_2;
import androidx.datastore.preferences.protobuf.r_2;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** CompositeHelper's library roles, each called the way its library calls it. */
@RunWith(RobolectricTestRunner.class)
public class CompositeHelperLibraryRolesTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Narrows int literals to bytes, so values above 127 written in hex can be listed without a
     * cast on each.
     */
    static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    @Test
    public void protobufFieldsAreWrittenInTheirWireFormat() throws Exception {
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        r_2 output = new r_2(sink);
        CompositeHelper writer = new CompositeHelper(output);
        // The schema writes one bool field for any message, so the group and the message field
        // each carry a single nested field.
        l1_2 schema = (message, w) -> ((CompositeHelper) w).writeBoolField(1, true);
        Object message = new androidx.datastore.preferences.protobuf.b_2() { };
        writer.writeSInt32Field(1, -1);
        writer.writeSInt64Field(2, -2);
        writer.writeEnumField(3, 5);
        // writeFloatField takes the value before the field number, unlike the other writers here.
        writer.writeFloatField(1.5f, 4);
        writer.writeDoubleField(5, -2.0);
        writer.writeSFixed64Field(6, -1L);
        writer.writeUInt32Field(7, -1);
        writer.writeGroupField(8, schema, message);
        writer.writeMessageField(9, schema, message);
        // The bytes only reach the sink after flush, and the comparison below relies on that.
        output.flush();
        // The expected bytes are the whole encoding in call order, so any change to tags, lengths
        // or how a value is encoded breaks the match.
        assertArrayEquals(bytes(0x08, 0x01, 0x10, 0x03, 0x18, 0x05, 0x25, 0, 0, 0xc0, 0x3f, 0x29, 0, 0, 0, 0, 0, 0, 0, 0xc0,
                0x31, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0x38, 0xff, 0xff, 0xff, 0xff, 0x0f,
                0x43, 0x08, 0x01, 0x44, 0x4a, 0x02, 0x08, 0x01), sink.toByteArray());
    }

    @Test
    public void streamEncoderCopiesTheStreamOrReportsFailure() throws Exception {
        CompositeHelper encoder = new CompositeHelper(new f5.h_2(4 * 1024 * 1024), 0);
        File file = new File(context.getCacheDir(), "encoded");
        byte[] data = new byte[100_000];
        // The bytes cycle through all 256 values, so a chunk that is dropped or reordered shows up
        // in the comparison.
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        assertTrue(encoder.e(new ByteArrayInputStream(data), file, null));
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        // The target's parent path runs through the regular file just written, so it cannot be
        // created; the test requires false here rather than an exception.
        assertFalse(encoder.e(new ByteArrayInputStream(data), new File(file, "not-a-dir/x"), null));
    }

    @Test
    public void glideLoaderFactoriesBuildByteBufferAndUriStreamLoaders() throws Exception {
        ModelLoader<Object, Object> bytesLoader = new CompositeHelper(25).p(null);
        byte[] model = {1, 2, 3};
        Object[] fetched = {null};
        DataFetcher.DataCallback<Object> callback = new DataFetcher.DataCallback<Object>() {
            public void onDataReady(Object data) { fetched[0] = data; }
            // Any load failure ends the test through the callback instead of passing silently.
            public void onLoadFailed(Exception e) { throw new AssertionError(e); }
        };
        DataFetcher<Object> fetcher = bytesLoader.buildLoadData(model, 1, 1, new Options()).fetcher;
        assertSame(ByteBuffer.class, fetcher.getDataClass());
        fetcher.loadData(Priority.NORMAL, callback);
        // The byte-array model {1, 2, 3} comes back as a ByteBuffer whose third byte is 3.
        assertEquals(3, ((ByteBuffer) fetched[0]).get(2));

        Uri uri = Uri.parse("content://media/external/images/media/9");
        InputStream stream = new ByteArrayInputStream(model);
        // Robolectric's content resolver serves this exact stream for the URI, and the fetcher
        // must hand back that same object.
        Shadows.shadowOf(context.getContentResolver()).registerInputStream(uri, stream);
        ModelLoader<Object, Object> uriLoader = new CompositeHelper(context.getContentResolver(), 0).p(null);
        assertTrue(uriLoader.handles(uri));
        uriLoader.buildLoadData(uri, 1, 1, new Options()).fetcher.loadData(Priority.NORMAL, callback);
        assertSame(stream, fetched[0]);
    }

    @Test
    public void id3PeekerDecodesTheFirstTagAndSkipsPastAllTags() throws Exception {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // Two tags are written back to back, followed by non-tag data; tagsLength records where
        // that data starts.
        file.write(bytes('I', 'D', '3', 3, 0, 0, 0, 0, 0, 15, 'T', 'I', 'T', '2', 0, 0, 0, 5, 0, 0, 0, 'S', 'o', 'n', 'g'));
        file.write(bytes('I', 'D', '3', 3, 0, 0, 0, 0, 0, 5, 0, 0, 0, 0, 0));
        int tagsLength = file.size();
        file.write("MP3DATA".getBytes());
        byte[] data = file.toByteArray();
        int[] peek = {0};
        // The anonymous d2.q_2 keeps one peek position over data, shared by all three overrides
        // and read by the final assertion.
        d2.q_2 input = new d2.q_2() {
            public void d(int offset, byte[] target, int length) throws EOFException {
                // Reading past the end throws EOFException, as a stream that has run out would.
                if (peek[0] + length > data.length) throw new EOFException();
                System.arraycopy(data, peek[0], target, offset, length);
                peek[0] += length;
            }
            public void n(int length) { peek[0] += length; }
            // g moves the position back to 0.
            public void g() { peek[0] = 0; }
        };
        j1.o0_2 metadata = new CompositeHelper(16).readId3Tag(input, null);
        assertEquals("Song", ((TextInformationFrame) metadata.metadata.get(0)).values.get(0));
        // The peek position must end exactly at the first non-tag byte: both tags consumed and
        // nothing beyond them.
        assertEquals(tagsLength, peek[0]);
    }

    /**
     * Records two kinds of call instead of acting on them: a close reported to its attached
     * presenter, and each performItemAction with the item's title and flags, which returns true
     * without running the item.
     */
    static final class RecordingMenu extends k.o_2 {
        final List<String> calls = new ArrayList<>();

        RecordingMenu(Context context) {
            super(context);
            // A java.lang.reflect.Proxy implements MenuPresenter, returning false for boolean
            // methods, 0 for int methods and null otherwise, so that only onCloseMenu leaves a
            // trace.
            addMenuPresenter((MenuPresenter) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[] {MenuPresenter.class}, (proxy, method, args) -> {
                        if (method.getName().equals("onCloseMenu")) calls.add("close");
                        return method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == int.class ? (Object) 0 : null;
                    }));
        }

        @Override
        public boolean performItemAction(MenuItem item, int flags) {
            calls.add("open " + item.getTitle() + " " + flags);
            return true;
        }
    }

    @Test
    public void cascadingMenuHoverOpensTheSubMenuAfterItsDelayUnlessHoverLeaves() {
        k.i_2 popup = new k.i_2(new Handler(Looper.getMainLooper()));
        RecordingMenu shown = new RecordingMenu(context), next = new RecordingMenu(context);
        popup.w.add(new k.h_2(shown));
        popup.w.add(new k.h_2(next));
        SubMenu more = shown.addSubMenu("More");
        CompositeHelper hover = new CompositeHelper(popup, 0);
        // The hover call schedules the submenu's opening on the main looper: nothing has happened
        // at 199 ms, and at 200 ms next has been closed and shown has performed the item with
        // FLAG_PERFORM_NO_CLOSE.
        hover.c(shown, new k.q_2(more.getItem()));
        ShadowLooper.idleMainLooper(199, TimeUnit.MILLISECONDS);
        assertTrue(shown.calls.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(List.of("close"), next.calls);
        assertEquals(List.of("open More " + MenuBuilder.FLAG_PERFORM_NO_CLOSE), shown.calls);

        hover.c(shown, new k.q_2(more.getItem()));
        // Hover followed by d for the same item: the count is still 1 a full second later, so the
        // pending opening must not run.
        hover.d(shown, more.getItem());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, shown.calls.size());
    }

    @Test
    public void actionMenuAndToolbarCallbacksReachTheToolbarsMenuProviders() {
        ToolbarR8 toolbar = new ToolbarR8(context);
        List<String> calls = new ArrayList<>();
        toolbar.U.addMenuProvider(new MenuProvider() {
            public void onCreateMenu(Menu menu, MenuInflater inflater) { }
            public void onPrepareMenu(Menu menu) { calls.add("prepare"); }
            public boolean onMenuItemSelected(MenuItem item) { return item.getItemId() == 7; }
        });
        ActionMenuViewR8 menuView = new ActionMenuViewR8(context);
        menuView.O = new lb.c_2(toolbar);
        menuView.J = new k.m_2() {
            public boolean m(k.o_2 menu, MenuItem item) { return false; }
            public void q(k.o_2 menu) { calls.add("mode change"); }
        };
        k.o_2 menu = new k.o_2(context);
        CompositeHelper menuCallback = new CompositeHelper(menuView, 5);
        // The provider returns true only for item id 7, which decides both of these results.
        assertTrue(menuCallback.m(menu, menu.add(0, 7, 0, "Save")));
        assertFalse(menuCallback.m(menu, menu.add(0, 8, 0, "Share")));
        menuCallback.q(menu);

        toolbar.a = menuView;
        CompositeHelper toolbarCallback = new CompositeHelper(toolbar, 0);
        toolbarCallback.q(menu);
        assertFalse(toolbarCallback.m(menu, menu.getItem(0)));
        // The order shows that the menu view's callback ran before the toolbar's path reached
        // onPrepareMenu.
        assertEquals(List.of("mode change", "prepare"), calls);
    }

    /**
     * Pages are sized -1 by -1, which is MATCH_PARENT, because ViewPager2 requires pages that fill
     * it.
     */
    static View page(ViewGroup parent) {
        View page = new View(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return page;
    }

    @Test
    public void viewPagerPageBackCommandStepsBackOnlyWithUserInput() {
        ViewPager2 pager = new ViewPager2(context);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) { return new RecyclerView.ViewHolder(page(parent)) { }; }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return 3; }
        });
        // Starts on the last of three pages without animation, so one step back lands on page 1.
        pager.setCurrentItem(2, false);
        CompositeHelper pageBack = new CompositeHelper(new k4.k_2(pager), 0);
        // With user input enabled the command moves back one page and reports true.
        assertTrue(pageBack.h(pager));
        assertEquals(1, pager.getCurrentItem());
        pager.setUserInputEnabled(false);
        // With user input disabled the call still reports true, but the page stays at 1.
        assertTrue(pageBack.h(pager));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void profileInstallResultBecomesTheBroadcastResultCode() {
        context.registerReceiver(new ProfileInstallReceiver() {
            // The receiver hands the result 1 to a CompositeHelper built around it.
            public void onReceive(Context c, Intent intent) { new CompositeHelper(this, 0).o(1, null); }
        }, new IntentFilter("x.PROFILE"), Context.RECEIVER_EXPORTED);
        int[] result = {-1};
        // The broadcast is ordered because a result code set by one receiver reaches the final
        // receiver only in ordered delivery.
        context.sendOrderedBroadcast(new Intent("x.PROFILE"), null, new BroadcastReceiver() {
            public void onReceive(Context c, Intent intent) { result[0] = getResultCode(); }
        }, null, 0, null, null);
        // Delivery is posted to the main looper, so the looper is idled before the result is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, result[0]);
    }
}
