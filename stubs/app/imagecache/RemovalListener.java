// Stand-in for Glide's MemoryCache.ResourceRemovedListener in the package of the decompiled memory
// cache (extends the served interface).
package app.imagecache;

import com.bumptech.glide.load.engine.cache.MemoryCache;

public interface RemovalListener extends MemoryCache.ResourceRemovedListener {
}
