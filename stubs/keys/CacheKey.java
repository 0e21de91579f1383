// Stand-in for Glide's load.Key as the disk-cache interface names it: a cache key, which writes
// its identity into a digest to make the cache file name. It extends the served Glide Key.
package keys;

import com.bumptech.glide.load.Key;

public interface CacheKey extends Key {
}
