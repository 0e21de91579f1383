package app.imagecache;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/** A disk cache whose entries are files looked up by {@link Key}. */
public interface CacheStore {
  /** Writes the entry for the key with the given writer. */
  void writeToCache(Key key, DiskCache.Writer writer);

  /** Returns the file stored for the key. */
  File getCacheFile(Key key);
}
