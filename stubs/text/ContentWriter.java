// Stand-in for Glide's DiskCache.Writer: writes an entry's data to the given file, true on success.
// It extends the served Glide interface.
package text;

import com.bumptech.glide.load.engine.cache.DiskCache;

public interface ContentWriter extends DiskCache.Writer {
}
