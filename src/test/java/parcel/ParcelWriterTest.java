/*
 * Round-trips one RemoteActionCompat between ParcelWriter and the androidx ParcelImpl/ParcelUtils
 * pair in both directions, comparing the result field by field in assertSameAction.
 * VersionedParcel's writeVersionedParcelable and readVersionedParcelable are not public, so both
 * tests reach them through reflection with setAccessible.
 */
package parcel;

import static org.junit.Assert.*;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Parcel;

import androidx.core.app.RemoteActionCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.versionedparcelable.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/**
 * The versioned-parcel writer, driven by served parcelizers (core's RemoteActionCompat holding an
 * IconCompat): what it writes the served reader reads back equal, and what the served writer
 * wrote it reads back equal.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelWriterTest {

    /**
     * Each field is set away from its default value (URI icon, red tint, disabled) so a field that
     * is dropped shows up on read-back. FLAG_IMMUTABLE is passed because recent Android versions
     * require PendingIntents to declare mutability.
     */
    static RemoteActionCompat action() {
        IconCompat icon = IconCompat.createWithContentUri("content://media/external/images/7");
        icon.setTintList(ColorStateList.valueOf(Color.RED));
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("com.x.OPEN"), PendingIntent.FLAG_IMMUTABLE);
        RemoteActionCompat action = new RemoteActionCompat(icon, "Save", "Save the status", intent);
        action.setEnabled(false);
        return action;
    }

    static void assertSameAction(RemoteActionCompat back) {
        assertEquals("Save", back.getTitle().toString());
        assertEquals("Save the status", back.getContentDescription().toString());
        assertFalse(back.isEnabled());
        assertEquals(IconCompat.TYPE_URI, back.getIcon().getType());
        assertEquals("content://media/external/images/7", back.getIcon().getUri().toString());
        // The tint is read through the mTintList field of IconCompat.
        assertEquals(Color.RED, back.getIcon().mTintList.getDefaultColor());
    }

    @Test
    public void servedReaderReadsWhatItWrites() throws Exception {
        Parcel parcel = Parcel.obtain();
        Method write = VersionedParcel.class.getDeclaredMethod("writeVersionedParcelable", VersionedParcelable.class);
        write.setAccessible(true);
        write.invoke(new ParcelWriter(parcel), action());
        // The data position is rewound so that reading starts where writing began.
        parcel.setDataPosition(0);
        assertSameAction(ParcelUtils.fromParcelable(ParcelImpl.CREATOR.createFromParcel(parcel)));
    }

    @Test
    public void itReadsWhatTheServedWriterWrote() throws Exception {
        Parcel parcel = Parcel.obtain();
        // toParcelable wraps the action in a ParcelImpl, and writeToParcel writes it the way the
        // library itself does.
        ParcelUtils.toParcelable(action()).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Method read = VersionedParcel.class.getDeclaredMethod("readVersionedParcelable");
        read.setAccessible(true);
        assertSameAction((RemoteActionCompat) read.invoke(new ParcelWriter(parcel)));
    }
}
