// Stand-in for the disk cache Glide's DiskLruCacheFactory builds: the served Glide DiskLruCacheWrapper
// over the given directory and size limit, behind Glide's DiskCache interface.
package disk;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

public final class DiskCache implements com.bumptech.glide.load.engine.cache.DiskCache {
    private final com.bumptech.glide.load.engine.cache.DiskCache delegate;

    public DiskCache(File directory, long maxSize) {
        this.delegate = DiskLruCacheWrapper.create(directory, maxSize);
    }

    @Override
    public File get(Key key) {
        return delegate.get(key);
    }

    @Override
    public void put(Key key, Writer writer) {
        delegate.put(key, writer);
    }

    @Override
    public void delete(Key key) {
        delegate.delete(key);
    }

    @Override
    public void clear() {
        delegate.clear();
    }
}
