package app.imagecache;

import text.ContentWriter;

import keys.CacheKey;

import java.io.File;

/** A disk cache whose entries are files looked up by {@link CacheKey}. */
public interface CacheStore {
  /** Writes the entry for the key with the given writer. */
  void writeToCache(CacheKey key, ContentWriter writer);

  /** Returns the file stored for the key. */
  File getCacheFile(CacheKey key);
}
