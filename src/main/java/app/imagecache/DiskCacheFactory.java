/*
 * Builds a size-capped disk cache in a folder under the app's cache directory, reading the context
 * and an optional subfolder name from the CacheConfig that subclasses pass to the constructor.
 */
package app.imagecache;

import android.content.Context;

import androidx.annotation.Nullable;

import utils.CacheConfig;

import java.io.File;

import disk.DiskCache;

public abstract class DiskCacheFactory {
  /**
   * 250 * 1024 * 1024 = 262,144,000 bytes, small enough for int arithmetic before it widens to
   * long.
   */
  private static final long DEFAULT_DISK_CACHE_SIZE = 250 * 1024 * 1024; // 250 MB

  public final CacheConfig config;
  public final long maxSize;

  public DiskCacheFactory(CacheConfig config) {
    this.maxSize = DEFAULT_DISK_CACHE_SIZE;
    this.config = config;
  }

  @Nullable
  public final DiskCache createDiskCache() {
    File cacheDir = ((Context) config.context).getCacheDir();
    if (cacheDir == null) {
      return null;
    }
    if ((String) config.directoryName != null) {
      cacheDir = new File(cacheDir, (String) config.directoryName);
    }
    if (cacheDir == null) {
      return null;
    } else if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
      return null;
    }
    return new DiskCache(cacheDir, maxSize);
  }
}
