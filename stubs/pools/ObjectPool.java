// Stand-in for the thread-safe factory pool Glide's FactoryPools.threadSafe returns: a served
// androidx Pools.SynchronizedPool that asks its factory (CompositeHelper.n()) for a new object
// when it is empty.
package pools;

import androidx.core.util.Pools;

import com.example.demoapplication.common.CompositeHelper;

public final class ObjectPool {
    private final Pools.SynchronizedPool<Object> pool;
    private final CompositeHelper factory;

    public ObjectPool(int size, CompositeHelper factory) {
        this.pool = new Pools.SynchronizedPool<>(size);
        this.factory = factory;
    }

    public Object acquire() {
        Object object = pool.acquire();
        return object != null ? object : factory.n();
    }

    /**
     * Unlike Glide's FactoryPool, release runs no resetter before pooling the object.
     */
    public boolean release(Object object) {
        return pool.release(object);
    }
}
