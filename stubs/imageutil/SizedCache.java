// Stand-in for Glide's util.LruCache as SafeKeyGenerator uses it (key -> digest string cache):
// it is the served Glide LruCache, under the name MultiRoleHandler uses.
package imageutil;

import com.bumptech.glide.util.LruCache;

public class SizedCache extends LruCache<Object, Object> {
    public SizedCache(long maxSize) {
        super(maxSize);
    }
}
