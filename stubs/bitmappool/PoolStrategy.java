// Stand-in for Glide's bitmap_recycle.LruPoolStrategy (package-private in Glide): the strategy an
// LRU bitmap pool keys its bitmaps by.
package bitmappool;

import android.graphics.Bitmap;

public interface PoolStrategy {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String describe(Bitmap bitmap);

    String describeSize(int width, int height, Bitmap.Config config);

    int sizeOf(Bitmap bitmap);
}
