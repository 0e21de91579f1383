/*
 * Stores and retrieves VersionedParcel data in an Android Parcel. Writes are split into fields,
 * each opened by a header holding the field's length and id. setOutputField or closeField patches
 * the length in afterwards, once the field's end is known. On the reading side, readField moves a
 * cursor from header to header by those lengths within the range [startPosition, endPosition)
 * until it reaches the requested id. Value methods then read or write the field's data directly at
 * the Parcel's current position.
 */
package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

public final class ParcelWriter extends VersionedParcel {
    public final Parcel parcel;
    /**
     * Maps each field id to the parcel position of that field's length slot, so the length can be
     * written back once the field ends.
     */
    public final SparseIntArray offsets;
    public int currentField;
    public int currentFieldId;
    public final String indent;
    public final int startPosition;
    public final int endPosition;
    /**
     * Read cursor pointing at the next field header; readField advances it by each header's
     * length.
     */
    public int position;

    public ParcelWriter(Parcel p, int start, int end, String in, ArrayMap readerCache, ArrayMap writerCache, ArrayMap classCache) {
        super(readerCache, writerCache, classCache);
        offsets = new SparseIntArray();
        currentField = -1;
        currentFieldId = -1;
        parcel = p;
        startPosition = start;
        endPosition = end;
        position = start;
        indent = in;
    }

    public ParcelWriter(Parcel p) {
        // Covers the parcel from its current position to its data size, with an empty indent and
        // fresh caches.
        this(p, p.dataPosition(), p.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    @Override
    public final ParcelWriter createSubParcel() {
        // The child shares the parent's parcel and caches and begins at the parcel's current
        // position. Its end is the parent's end if the parent has not read any header yet, and
        // otherwise the parent's cursor. Its indent is the parent's plus two spaces.
        return new ParcelWriter(parcel, parcel.dataPosition(), position == startPosition ? endPosition : position, indent + "  ", mReadCache, mWriteCache, mParcelizerCache);
    }

    // Each field is written as [length][id][data]; the length of the previous field is patched in when the next one starts.
    @Override
    public void setOutputField(int id) {
        // currentField is -1 until the first setOutputField, so the first call has no earlier length
        // to patch.
        if (currentField >= 0) {
            // Example: field 1's header starts at position 100, taking 8 bytes for the length and
            // id, and one int of data follows, so dataPosition reaches 112. The next call then
            // writes 112 - 100 = 12 at position 100, a length that covers both the header and the
            // data.
            int pos = offsets.get(currentField);
            int cur = parcel.dataPosition();
            parcel.setDataPosition(pos);
            parcel.writeInt(cur - pos);
            parcel.setDataPosition(cur);
        }

        currentField = id;
        offsets.put(id, parcel.dataPosition());
        // Writes a zero placeholder for the length, to be overwritten later with the real value.
        parcel.writeInt(0);
        parcel.writeInt(id);
    }

    // Skips field headers until the requested id is found or passed.
    @Override
    public boolean readField(int id) {
        while (true) {
            if (position < endPosition) {
                if (currentFieldId != id) {
                    // Field ids are compared by the order of their decimal strings, not by numeric
                    // value.
                    if (String.valueOf(currentFieldId).compareTo(String.valueOf(id)) <= 0) {
                        int pos = position;
                        parcel.setDataPosition(pos);
                        int length = parcel.readInt();
                        this.currentFieldId = parcel.readInt();
                        // Because each stored length includes its own header, adding it moves the
                        // cursor straight to the next header: in the example above, 100 + 12 =
                        // 112.
                        position += length;
                        continue;
                    }
                    return false;
                }
                return true;
            }
            // Once the range is used up, the result is true only if the last header read had the
            // requested id.
            return currentFieldId == id;
        }
    }

    // What follows are the rest of VersionedParcel's members, reading and writing the values of a
    // field straight from and to the parcel.

    /** Patches the length of the field in progress, as setOutputField does before a new field. */
    @Override
    protected void closeField() {
        // currentField is not reset afterwards, so a later setOutputField writes this field's
        // length again, measured to the position at that later call.
        if (currentField >= 0) {
            int pos = offsets.get(currentField);
            int cur = parcel.dataPosition();
            parcel.setDataPosition(pos);
            parcel.writeInt(cur - pos);
            parcel.setDataPosition(cur);
        }
    }

    @Override
    protected void writeByteArray(byte[] b) {
        if (b != null) {
            parcel.writeInt(b.length);
            parcel.writeByteArray(b);
        } else {
            // A null array is stored as length -1, which readByteArray turns back into null.
            parcel.writeInt(-1);
        }
    }

    @Override
    protected void writeByteArray(byte[] b, int offset, int len) {
        if (b != null) {
            parcel.writeInt(len);
            parcel.writeByteArray(b, offset, len);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    protected void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, parcel, 0);
    }

    @Override
    protected void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    protected void writeLong(long val) {
        parcel.writeLong(val);
    }

    @Override
    protected void writeFloat(float val) {
        parcel.writeFloat(val);
    }

    @Override
    protected void writeDouble(double val) {
        parcel.writeDouble(val);
    }

    @Override
    protected void writeString(String val) {
        parcel.writeString(val);
    }

    @Override
    protected void writeStrongBinder(IBinder val) {
        parcel.writeStrongBinder(val);
    }

    @Override
    protected void writeParcelable(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    protected void writeBoolean(boolean val) {
        // Booleans take a full int, 1 for true and 0 for false; readBoolean treats any non-zero
        // value as true.
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    protected void writeStrongInterface(IInterface val) {
        parcel.writeStrongInterface(val);
    }

    @Override
    protected void writeBundle(Bundle val) {
        parcel.writeBundle(val);
    }

    @Override
    protected int readInt() {
        return parcel.readInt();
    }

    @Override
    protected long readLong() {
        return parcel.readLong();
    }

    @Override
    protected float readFloat() {
        return parcel.readFloat();
    }

    @Override
    protected double readDouble() {
        return parcel.readDouble();
    }

    @Override
    protected String readString() {
        return parcel.readString();
    }

    @Override
    protected IBinder readStrongBinder() {
        return parcel.readStrongBinder();
    }

    @Override
    protected byte[] readByteArray() {
        // The length written by writeByteArray comes first; a negative value means the array was
        // null.
        int len = parcel.readInt();
        if (len < 0) {
            return null;
        }
        byte[] bytes = new byte[len];
        // Fills the buffer allocated above, whose size must match the byte-array data that follows
        // in the parcel.
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    protected CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <T extends Parcelable> T readParcelable() {
        // Classes are resolved with this class's loader, so the stored Parcelable's class must be
        // visible to that loader.
        return (T) parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    protected Bundle readBundle() {
        return parcel.readBundle(getClass().getClassLoader());
    }

    @Override
    protected boolean readBoolean() {
        return parcel.readInt() != 0;
    }
}
