/*
 * One class wraps many unrelated targets, and the integer type set by the constructor decides
 * which interface methods make sense. Type 0 wraps the "settings" SharedPreferences behind a
 * double-checked singleton, type 10 forwards protobuf field writes to a datastore writer and
 * installs itself as that writer's wrapper, and type 13 builds platform AudioAttributes. Other
 * types back menu callbacks, a ViewPager2 page step, a stream-to-file encoder or an ID3 header
 * scan. Every method casts target to the class it expects, so calling a method on an instance
 * built for another type throws ClassCastException. Methods that switch on type send every
 * unlisted type to their default branch.
 */
package com.example.demoapplication.common;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.h4_2;
import androidx.appcompat.widget.m2_2;
import androidx.appcompat.widget.o1_2;
import androidx.datastore.preferences.protobuf.h0_2;
import androidx.datastore.preferences.protobuf.l1_2;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase;

import g8.c3_2;

import i5.f0_2;
import i5.g0_2;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import m0.w1_2;
import m0.x1_2;
import m0.y1_2;

public class CompositeHelper implements o1_2, m2_2, k.m_2, e0.m_2, y1.d_2, r3.c_2, n0.u_2, v5.c_2, i5.c_2, i5.x_2, c5.c_2, f0_2 {
    /**
     * Assigned only inside getInstance. Being volatile, no thread sees the reference before the
     * constructor's writes, which the double-checked locking relies on.
     */
    public static volatile CompositeHelper instance;
    /**
     * Tag fixed by the constructor. Only m, n, p and q branch on it; the other methods ignore it.
     */
    public int type;
    /**
     * The wrapped object. Its runtime class depends on which constructor ran, and each method
     * casts it without checking.
     */
    public final Object target;

    /**
     * Enums go through O, the same call writeInt32Field makes, so the two are encoded identically.
     */
    public final void writeEnumField(int fieldNumber, int value) throws IOException {
        ((androidx.datastore.preferences.protobuf.r_2) this.target).O(fieldNumber, value);
    }

    public final void writeFixed32Field(int fieldNumber, int value) throws IOException {
        ((androidx.datastore.preferences.protobuf.r_2) this.target).K(fieldNumber, value);
    }

    public final void writeFixed64Field(int fieldNumber, long value) throws IOException {
        ((androidx.datastore.preferences.protobuf.r_2) this.target).M(fieldNumber, value);
    }

    /**
     * The float's raw bits go through the same 32-bit writer K as writeFixed32Field; for example,
     * 1.0f is written as 0x3F800000.
     */
    public final void writeFloatField(float value, int fieldNumber) throws IOException {
        androidx.datastore.preferences.protobuf.r_2 protoWriter = (androidx.datastore.preferences.protobuf.r_2) this.target;
        protoWriter.getClass();
        protoWriter.K(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * A group is framed by a start tag (wire type 3) and an end tag (wire type 4) with the same
     * field number. Between them the schema writes the body through the writer's c, which the
     * type-10 constructor points back at this instance.
     */
    public final void writeGroupField(int fieldNumber, l1_2 messageSchema, Object message) throws IOException {
        androidx.datastore.preferences.protobuf.r_2 protoWriter = (androidx.datastore.preferences.protobuf.r_2) this.target;
        androidx.datastore.preferences.protobuf.b_2 protoMessage = (androidx.datastore.preferences.protobuf.b_2) message;
        protoWriter.U(fieldNumber, 3);
        messageSchema.e(protoMessage, protoWriter.c);
        protoWriter.U(fieldNumber, 4);
    }

    public final void writeInt32Field(int fieldNumber, int value) throws IOException {
        ((androidx.datastore.preferences.protobuf.r_2) this.target).O(fieldNumber, value);
    }

    public final void writeInt64Field(int fieldNumber, long value) throws IOException {
        ((androidx.datastore.preferences.protobuf.r_2) this.target).X(fieldNumber, value);
    }

    public final void writeMessageField(int fieldNumber, l1_2 messageSchema, Object message) throws IOException {
        ((androidx.datastore.preferences.protobuf.r_2) this.target).Q(fieldNumber, (androidx.datastore.preferences.protobuf.b_2) message, messageSchema);
    }

    /**
     * Signed fixed values need no ZigZag, so the two's-complement bits go through the same K call
     * as writeFixed32Field.
     */
    public final void writeSFixed32Field(int fieldNumber, int value) throws IOException {
        ((androidx.datastore.preferences.protobuf.r_2) this.target).K(fieldNumber, value);
    }

    public final void writeSFixed64Field(int fieldNumber, long value) throws IOException {
        ((androidx.datastore.preferences.protobuf.r_2) this.target).M(fieldNumber, value);
    }

    // ZigZag encoding
    public final void writeSInt32Field(int fieldNumber, int value) throws IOException {
        ((androidx.datastore.preferences.protobuf.r_2) this.target).V(fieldNumber, (value << 1) ^ (value >> 31));
    }

    // ZigZag encoding
    public final void writeSInt64Field(int fieldNumber, long value) throws IOException {
        ((androidx.datastore.preferences.protobuf.r_2) this.target).X(fieldNumber, (value << 1) ^ (value >> 63));
    }

    /**
     * The value goes straight to V without ZigZag. writeSInt32Field maps -1 to 1 and 1 to 2 before
     * making the same V call.
     */
    public final void writeUInt32Field(int fieldNumber, int value) throws IOException {
        ((androidx.datastore.preferences.protobuf.r_2) this.target).V(fieldNumber, value);
    }

    /**
     * Uses the same X call as writeInt64Field. writeSInt64Field ZigZags first; for example, -2
     * becomes (-4) ^ (-1) = 3.
     */
    public final void writeUInt64Field(int fieldNumber, long value) throws IOException {
        ((androidx.datastore.preferences.protobuf.r_2) this.target).X(fieldNumber, value);
    }

    /**
     * Type 20. workDatabase passes through c3_2.j with its name label before it is stored.
     */
    public CompositeHelper(WorkDatabase workDatabase) {
        this.type = 20;
        c3_2.j(workDatabase, "workDatabase");
        this.target = workDatabase;
    }

    /**
     * The unsynchronized check keeps later calls lock-free, and the second check inside the lock
     * stops two racing threads from each building an instance. Only the first caller's context is
     * used; later contexts are ignored.
     */
    public static CompositeHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CompositeHelper.class) {
                if (instance == null) {
                    instance = new CompositeHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * The caller supplies both target and tag, and must pair them so that the methods it later
     * calls cast target correctly.
     */
    public CompositeHelper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 0 opens the preferences file "settings" in mode 0 (private). The pref accessors below
     * work only on instances built here.
     */
    public CompositeHelper(Context ctx) {
        this.type = 0;
        this.target = ctx.getSharedPreferences("settings", 0);
    }

    public final boolean getBooleanPref(String key, boolean def) {
        return ((SharedPreferences) this.target).getBoolean(key, def);
    }

    /**
     * apply() updates memory at once and disk asynchronously, so an immediate getBooleanPref sees
     * the new value.
     */
    public final void putBooleanPref(String key, boolean val) {
        ((SharedPreferences) this.target).edit().putBoolean(key, val).apply();
    }

    /**
     * Arguments come value first, then key, unlike putBooleanPref and putLongPref.
     */
    public final void putIntPref(int val, String key) {
        ((SharedPreferences) this.target).edit().putInt(key, val).apply();
    }

    public final void putLongPref(String key, long val) {
        ((SharedPreferences) this.target).edit().putLong(key, val).apply();
    }

    /**
     * The type alone picks the target. Type 9 picks an m0 variant by API level, checked from 30
     * down through 29 to older. Type 15 picks an i_2, 16 a u_2 built with 10, 25 an lb.c_2 given
     * this, 26 a HashMap, and every other value an ArrayDeque.
     */
    public CompositeHelper(int ign) {
        this.type = ign;
        if (ign != 9) {
            if (ign == 15) {
                this.target = new androidx.datastore.preferences.protobuf.i_2(0);
            } else if (ign != 16) {
                if (ign == 25) {
                    this.target = new lb.c_2(this, 21);
                } else if (ign != 26) {
                    this.target = new ArrayDeque();
                } else {
                    this.target = new HashMap();
                }
            } else {
                this.target = new m1.u_2(10);
            }
        } else if (Build.VERSION.SDK_INT >= 30) {
            this.target = new y1_2();
        } else if (Build.VERSION.SDK_INT >= 29) {
            this.target = new x1_2();
        } else {
            this.target = new w1_2();
        }
    }

    /**
     * Type 14, with config as the target.
     */
    public CompositeHelper(t1.i_2 config) {
        this(config, 14);
    }

    /**
     * The int is ignored; delegating gives the same type-13 result as the one-argument
     * constructor.
     */
    public CompositeHelper(j1.f_2 audioAttributes, int ignored) {
        this(audioAttributes);
    }

    /**
     * Type 13 copies content type, flags and usage into a platform builder and stores the built
     * attributes.
     */
    public CompositeHelper(j1.f_2 audioAttributes) {
        this.type = 13;
        AudioAttributes.Builder builder = new AudioAttributes.Builder()
            .setContentType(audioAttributes.a)
            .setFlags(audioAttributes.b)
            .setUsage(audioAttributes.c);
        int sdkInt = m1.b0_2.a;
        // The level comes from m1.b0_2.a, not Build directly. Field d is applied only from 29 and
        // field e only from 32.
        if (sdkInt >= 29) {
            j1.d_2.a(builder, audioAttributes.d);
        }
        if (sdkInt >= 32) {
            j1.e_2.a(builder, audioAttributes.e);
        }
        this.target = builder.build();
    }

    /**
     * Type 10 rejects a null writer with a NullPointerException before touching it.
     */
    public CompositeHelper(androidx.datastore.preferences.protobuf.r_2 output) {
        this.type = 10;
        Charset charset = h0_2.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        // Points the writer back at this wrapper, which is how nested schemas in writeGroupField
        // reach these write methods.
        output.c = this;
    }

    /**
     * Type 12: a null textView fails here at once, not later inside b1.i_2.
     */
    public CompositeHelper(TextView textView) {
        this.type = 12;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.target = new b1.i_2(textView);
    }

    public final void writeBoolField(int fieldNumber, boolean value) throws IOException {
        ((androidx.datastore.preferences.protobuf.r_2) this.target).G(fieldNumber, value);
    }

    public final void writeBytesField(int fieldNumber, androidx.datastore.preferences.protobuf.k_2 byteString) throws IOException {
        ((androidx.datastore.preferences.protobuf.r_2) this.target).I(fieldNumber, byteString);
    }

    /**
     * doubleToRawLongBits keeps NaN bit patterns unchanged; for example, 1.0 goes to M as
     * 0x3FF0000000000000.
     */
    public final void writeDoubleField(int fieldNumber, double value) throws IOException {
        androidx.datastore.preferences.protobuf.r_2 protoWriter = (androidx.datastore.preferences.protobuf.r_2) this.target;
        protoWriter.getClass();
        protoWriter.M(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Finds the list entry whose menu is menu2 and schedules a k.g_2 carrying the next entry (null
     * when menu2's entry is last) 200 ms ahead.
     */
    @Override
    public final void c(k.o_2 menu2, k.q_2 item) {
        k.i_2 handlerContext = (k.i_2) this.target;
        // A null token clears every pending callback on the handler, for all menus, before the new
        // one is posted.
        handlerContext.u.removeCallbacksAndMessages(null);
        int position = -1;
        int entryCount = handlerContext.w.size();
        for (int i = 0; i < entryCount; i++) {
            if (menu2 == ((k.h_2) handlerContext.w.get(i)).b) {
                position = i;
                break;
            }
        }
        // A menu not found in the list leaves nothing scheduled, since the clear above has already
        // run.
        if (position == -1) {
            return;
        }
        k.h_2 nextHandler = (position + 1) < handlerContext.w.size() ? (k.h_2) handlerContext.w.get(position + 1) : null;
        k.g_2 callback = new k.g_2(this, nextHandler, item, menu2, 0);
        // Posting with menu2 as the token lets d cancel just this callback if the menu closes
        // first.
        long entryTime = SystemClock.uptimeMillis() + 200L;
        handlerContext.u.postAtTime(callback, menu2, entryTime);
    }

    /**
     * Cancels only callbacks tokened with menu2, such as the delayed one from c.
     */
    @Override
    public final void d(k.o_2 menu2, MenuItem item) {
        k.i_2 handlerContext = (k.i_2) this.target;
        handlerContext.u.removeCallbacksAndMessages(menu2);
    }

    /**
     * Type 5 forwards the item through the action menu view's presenter to the toolbar's menu host
     * and returns whether it handled it. No presenter, or any other type, gives false.
     */
    @Override
    public final boolean m(k.o_2 menu2, MenuItem item) {
        boolean overflowShown;
        boolean changed;
        switch (this.type) {
            case 5:
                Object menuPresenter = ((androidx.appcompat.widget.ActionMenuViewR8) this.target).O;
                if (menuPresenter != null) {
                    lb.c_2 toolbarItem = (lb.c_2) menuPresenter;
                    if (((androidx.appcompat.widget.ToolbarR8) toolbarItem.b).U.onMenuItemSelected(item)) {
                        overflowShown = true;
                    } else {
                        ((Toolbar) toolbarItem.b).getClass();
                        overflowShown = false;
                    }
                    changed = overflowShown;
                } else {
                    changed = false;
                }
                return changed;
            default:
                ((Toolbar) this.target).getClass();
                return false;
        }
    }

    /**
     * a8.a_2.o sees the result first; only after it returns is resultCode set on the receiver.
     */
    @Override
    public final void o(int resultCode, Object state) {
        a8.a_2.o.o(resultCode, state);
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    /**
     * Type 22 builds an e5.t_2 from the h4_2 target's seven fields, a through g, in order. Every
     * other type returns a new SHA-256 digest wrapper on each call.
     */
    @Override
    public final Object n() {
        switch (this.type) {
            case 22:
                h4_2 executors = (h4_2) this.target;
                return new e5.t_2((h5.c_2) executors.a, (h5.c_2) executors.b, (h5.c_2) executors.c, (h5.c_2) executors.d,
                        (e5.u_2) executors.e, (e5.w_2) executors.f, (l0.c_2) executors.g);
            default:
                try {
                    // The checked NoSuchAlgorithmException is rethrown wrapped in an unchecked
                    // RuntimeException.
                    return new app.imagecache.DigestWrapper(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException exception) {
                    throw new RuntimeException(exception);
                }
        }
    }

    /**
     * The factory argument is unused. Type 25 wraps the lb.c_2 target in an i5.e_2; every other
     * type returns a g0_2 around this instance.
     */
    @Override
    public final i5.w_2 p(i5.b0_2 factory) {
        switch (this.type) {
            case 25:
                return new i5.e_2((lb.c_2) this.target, 1);
            default:
                return new g0_2(this);
        }
    }

    @Override
    public final void l() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final Class a() {
        return ByteBuffer.class;
    }

    /**
     * ByteBuffer.wrap shares the array without copying, so later changes to bytes show through the
     * buffer.
     */
    @Override
    public final Object j(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }

    /**
     * Valid only when target is a ContentResolver, as set through the generic constructor.
     */
    @Override
    public final com.bumptech.glide.load.data.e_2 k(Uri uri) {
        return new com.bumptech.glide.load.data.n_2((ContentResolver) this.target, uri);
    }

    @Override
    public final void b() {
    }

    /**
     * Copies the stream into file and returns true only when all reads, writes and the first close
     * succeed. An IOException, including failure to open the file, is logged when loggable and
     * yields false.
     */
    @Override
    public final boolean e(Object data, File file, c5.k_2 options) {
        try {
            InputStream inputStream = (InputStream) data;
            f5.h_2 arrayPool = (f5.h_2) this.target;
            // The buffer is requested from the target by c with size 65536 and handed back by g in
            // the finally block on every path.
            byte[] temp = (byte[]) arrayPool.c(byte[].class, 65536);
            boolean success = false;
            OutputStream os = null;
            try {
                os = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(temp);
                    if (read == -1) {
                        break;
                    }
                    os.write(temp, 0, read);
                }
                os.close();
                success = true;
            } catch (IOException exception) {
                // Level 3 is Log.DEBUG, so the failure is logged only when that tag is enabled for
                // debug.
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", exception);
                }
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                    }
                }
                arrayPool.g(temp);
            }
            return success;
        } catch (Throwable throwable) {
            // Any other throwable is rethrown unchanged, checked or not, with no wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Type 5 passes the menu on to the action menu view's callback J when one is set. Other types
     * treat target as a toolbar and prepare the menu through its host, unless the presenter's h()
     * returns true.
     */
    @Override
    public final void q(k.o_2 menu2) {
        switch (this.type) {
            case 5:
                k.m_2 callback = ((androidx.appcompat.widget.ActionMenuViewR8) this.target).J;
                if (callback != null) {
                    callback.q(menu2);
                    return;
                }
                return;
            default:
                androidx.appcompat.widget.ToolbarR8 toolbar = (androidx.appcompat.widget.ToolbarR8) this.target;
                androidx.appcompat.widget.m_2 toolbarPresenter = toolbar.a.H;
                boolean dismissed = toolbarPresenter != null && toolbarPresenter.h();
                if (dismissed) {
                    return;
                }
                // The menu host walks a CopyOnWriteArrayList, so providers may unregister meanwhile.
                toolbar.U.onPrepareMenu(menu2);
                return;
        }
    }

    @Override
    public final boolean h(View page) {
        ViewPager2 pager = (ViewPager2) page;
        k4.k_2 pageChangeHandler = (k4.k_2) this.target;
        // The index comes from the passed view, but the move is applied to the handler's pager e.
        // For example, current item 3 requests 2 with smooth scroll, and item 0 requests -1.
        int previousPage = pager.getCurrentItem() - 1;
        ViewPager2 viewPager = pageChangeHandler.e;
        // With user input disabled nothing moves, yet the method still reports true.
        if (viewPager.isUserInputEnabled()) {
            viewPager.setCurrentItem(previousPage, true);
        }
        return true;
    }

    /**
     * Both accessors require a j0.i_2 item; f returns its c and i returns its d.
     */
    @Override
    public final int f(Object item) {
        return ((j0.i_2) item).c;
    }

    @Override
    public final boolean i(Object item) {
        return ((j0.i_2) item).d;
    }

    /**
     * Scans ID3 tags back to back from the start of the input. It returns metadata decoded from
     * the first tag only, or null when the input does not begin with a tag.
     */
    public final j1.o0_2 readId3Tag(d2.q_2 dataReader, q1.m_2 extractorOutput) throws IOException {
        m1.u_2 headerBuffer = (m1.u_2) this.target;
        int totalBytesRead = 0;
        j1.o0_2 resultMetadata = null;
        while (true) {
            try {
                dataReader.d(0, headerBuffer.a, 10);
            } catch (EOFException endOfInput) {
                // End of input while reading a 10-byte header ends the scan instead of failing. A
                // stream shorter than 10 bytes therefore returns null with a total of 0.
                break;
            }
            headerBuffer.G(0);
            // 4801587 is 0x494433, the "ID3" marker
            if (headerBuffer.x() != 4801587) {
                break;
            }
            headerBuffer.H(3);
            // Each tag spans its 10-byte header plus this size; for example, a size of 1000 gives
            // headerTotalSize 1010.
            int syncSafeSize = headerBuffer.u();
            int headerTotalSize = 10 + syncSafeSize;
            // Only the first tag is copied whole, header plus body, and decoded.
            if (resultMetadata == null) {
                byte[] rawTag = new byte[headerTotalSize];
                System.arraycopy(headerBuffer.a, 0, rawTag, 0, 10);
                dataReader.d(10, rawTag, syncSafeSize);
                q2.i_2 decoder = new q2.i_2(extractorOutput);
                resultMetadata = decoder.Z(headerTotalSize, rawTag);
            } else {
                // Later tags are passed over without decoding, but their size still counts toward
                // the total.
                dataReader.n(syncSafeSize);
            }
            totalBytesRead += headerTotalSize;
        }
        // g() is called, then n(totalBytesRead) with the sum of all tag sizes; two tags of 1010
        // and 510 bytes give 1520.
        dataReader.g();
        dataReader.n(totalBytesRead);
        return resultMetadata;
    }

    /**
     * The unchecked cast to the inferred T lets a checked Throwable escape a method that declares
     * none. The call never returns normally; the RuntimeException return type only lets callers
     * write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
