package app.imagecache;

import android.content.Context;

import utils.CacheConfig;

public final class InternalCacheFactory extends DiskCacheFactory {

  private static final String DEFAULT_DISK_CACHE_DIR = "image_manager_disk_cache";

  /** @param context The context to use to create the disk cache. */
  public InternalCacheFactory(Context context) {
    // The size limit is always the 250 MB default; factories differ only in the config passed
    // here.
    super(
        new CacheConfig(
            10, context, DEFAULT_DISK_CACHE_DIR));
  }
}
