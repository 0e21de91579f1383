// Stand-in for Media3's ParsableByteArray under its release-build name, over the served (final)
// ParsableByteArray: a = data, G = setPosition, x = readUnsignedInt24, H = skipBytes,
// u = readSynchSafeInt.
package m1;

import androidx.media3.common.util.ParsableByteArray;

public final class u_2 {
    private final ParsableByteArray buffer;
    public final byte[] a;

    public u_2(int limit) {
        this.buffer = new ParsableByteArray(limit);
        this.a = buffer.getData();
    }

    public void G(int position) {
        buffer.setPosition(position);
    }

    public int x() {
        return buffer.readUnsignedInt24();
    }

    public void H(int bytes) {
        buffer.skipBytes(bytes);
    }

    public int u() {
        return buffer.readSynchSafeInt();
    }
}
