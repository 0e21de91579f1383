// Stand-in for Glide's util.LruCache under the decompiled names: the served Glide LruCache, whose
// getSize / onItemEvicted hooks are reached through b(item) / c(key, item).
package lru;

public class LruCache extends com.bumptech.glide.util.LruCache<Object, Object> {
    public LruCache(long size) {
        super(size);
    }

    /** Weight of one entry (Glide's getSize); 1 unless overridden. */
    public int b(Object item) {
        return 1;
    }

    /** Called for each evicted entry (Glide's onItemEvicted). */
    public void c(Object key, Object item) {
    }

    @Override
    protected int getSize(Object item) {
        return b(item);
    }

    @Override
    protected void onItemEvicted(Object key, Object item) {
        c(key, item);
    }
}
