// Stand-in for Media3's Util.EMPTY_BYTE_ARRAY (the served constant).
package mediautil;

import androidx.media3.common.util.Util;

public final class ByteConstants {
    public static final byte[] EMPTY = Util.EMPTY_BYTE_ARRAY;

    private ByteConstants() {
    }
}
