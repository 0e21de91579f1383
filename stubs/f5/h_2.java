// Stand-in for Glide's ArrayPool under its release-build name, over the served LruArrayPool:
// c = get(size, class), g = put.
package f5;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

public final class h_2 {
    public final LruArrayPool pool;

    public h_2(int maxSizeBytes) {
        this.pool = new LruArrayPool(maxSizeBytes);
    }

    @SuppressWarnings("unchecked")
    public Object c(Class arrayClass, int size) {
        return pool.get(size, arrayClass);
    }

    public void g(Object array) {
        pool.put(array);
    }
}
