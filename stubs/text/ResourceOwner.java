// Stand-in for Glide's Engine as the memory cache's removal listener: a resource evicted from the
// memory cache goes to its recycler (cache.put(resource, true)), which recycles it on the main
// thread, after the current frame when asked to.
package text;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.cache.MemoryCache;

public class ResourceOwner implements MemoryCache.ResourceRemovedListener {
    /** Stand-in for Glide's ResourceRecycler. */
    public static final class Recycler {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void put(Resource resource, boolean forceNextFrame) {
            // Glide posts when forced or re-entrant; this posts when forced or off the main
            // thread.
            if (forceNextFrame || Looper.myLooper() != Looper.getMainLooper()) {
                handler.post(resource::recycle);
            } else {
                resource.recycle();
            }
        }
    }

    public final Recycler cache = new Recycler();

    @Override
    public void onResourceRemoved(Resource<?> removed) {
        cache.put(removed, true);
    }
}
