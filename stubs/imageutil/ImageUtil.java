// Stand-in for Glide's util.Util members MultiRoleHandler uses: the shared hex buffer of a SHA-256
// digest (32 bytes = 64 hex chars), the hex digits, and a bitmap's byte size (served Glide Util).
package imageutil;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

public final class ImageUtil {
    public static final char[] HEX_BUFFER = new char[64];
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    private ImageUtil() {
    }

    public static int getSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }
}
