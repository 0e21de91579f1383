/*
 * LRU cache whose behaviour is fixed by the constructor. Kind 0 weighs entries by Resource size
 * and, on eviction, passes the resource to the ResourceOwner held in owner. Kind 1 counts each
 * entry as one, so it holds up to 500 keys, and returns evicted keys to the shared Poolable pool.
 */
package app.imagecache;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import text.ResourceOwner;

import pool.Poolable;

import java.util.ArrayDeque;

import metrics.ScreenDimensions;

import com.bumptech.glide.util.LruCache;

/**
 * An LRU cache that, depending on its kind, either sizes {@link Resource}s and hands evicted ones
 * to the removal listener, or returns evicted {@link Poolable} keys to their pool.
 */
public final class LruResourceCache extends LruCache<Object, Object> {
  public final int kind;
  /**
   * Null after the kind 0 constructor; until it is assigned a listener that is also a
   * ResourceOwner, evicted resources are not forwarded.
   */
  public Object owner;

  public LruResourceCache(long size) {
    super(size);
    kind = 0;
  }

  public LruResourceCache(ScreenDimensions screenDimensions) {
    super(500);
    kind = 1;
    owner = screenDimensions;
  }

  @Override
  public final int getSize(Object item) {
    switch (kind) {
      case 1:
        return 1;
      case 0:
      default:
        Resource resource = (Resource) item;
        // A null item weighs 1, so it still counts against the limit.
        return resource != null ? resource.getSize() : 1;
    }
  }

  @Override
  public final void onItemEvicted(Object key, Object item) {
    switch (kind) {
      case 1:
        Poolable poolable = (Poolable) key;
        poolable.getClass();
        ArrayDeque<Poolable> arrayDeque = Poolable.pool;
        // The pool deque is shared, so the offer locks on it.
        synchronized (arrayDeque) {
          arrayDeque.offer(poolable);
        }
        return;
      case 0:
        MemoryCache.ResourceRemovedListener listener = (MemoryCache.ResourceRemovedListener) owner;
        if (listener != null && item != null) {
          ResourceOwner myResourceOwner = (ResourceOwner) listener;
          myResourceOwner.cache.put((Resource) item, true);
        }
        return;
      default:
        return;
    }
  }
}
