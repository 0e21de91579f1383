// Stand-in for Media3's ParsableByteArray under its release-build name: a = data, G = setPosition,
// x = readUnsignedInt24, H = skipBytes, u = readSynchSafeInt.
package m1;

public final class u_2 {
    public byte[] a;
    private int position;

    public u_2(int limit) {
        this.a = new byte[limit];
    }

    public void G(int position) {
        this.position = position;
    }

    public int x() {
        int value = (a[position] & 0xFF) << 16 | (a[position + 1] & 0xFF) << 8 | (a[position + 2] & 0xFF);
        position += 3;
        return value;
    }

    public void H(int bytes) {
        position += bytes;
    }

    public int u() {
        int value = (a[position] & 0xFF) << 21 | (a[position + 1] & 0xFF) << 14 | (a[position + 2] & 0xFF) << 7 | (a[position + 3] & 0xFF);
        position += 4;
        return value;
    }
}
