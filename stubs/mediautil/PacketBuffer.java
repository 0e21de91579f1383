// Stand-in for Media3's ParsableByteArray with the fields and calls the program-stream SCR seeker
// uses: a byte array, the limit of valid bytes and a read position.
package mediautil;

public final class PacketBuffer {
    public byte[] data = ByteConstants.EMPTY;
    public int limit;
    public int position;

    /** Makes room for len bytes (reusing the array when big enough), position 0, limit len. */
    public void resize(int len) {
        if (data.length < len) {
            data = new byte[len];
        }
        limit = len;
        position = 0;
    }

    /** Wraps the first len bytes of arr, position 0. */
    public void wrap(int len, byte[] arr) {
        data = arr;
        limit = len;
        position = 0;
    }

    public void skip(int count) {
        setPosition(position + count);
    }

    public void setPosition(int newPosition) {
        if (newPosition < 0 || newPosition > limit) {
            throw new IllegalArgumentException("position " + newPosition + " outside 0.." + limit);
        }
        position = newPosition;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        int value = (data[position] & 0xFF) << 8 | (data[position + 1] & 0xFF);
        position += 2;
        return value;
    }
}
