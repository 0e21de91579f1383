// Stand-in for Media3's PsBinarySearchSeeker.peekIntAtPosition (arguments in the decompiled
// order): the big-endian 32-bit value of the 4 bytes at pos, e.g. a 0x000001BA pack start code.
package psutil;

public final class PackUtil {
    private PackUtil() {
    }

    public static int peekInt(int pos, byte[] data) {
        return (data[pos] & 0xFF) << 24 | (data[pos + 1] & 0xFF) << 16 | (data[pos + 2] & 0xFF) << 8 | (data[pos + 3] & 0xFF);
    }
}
