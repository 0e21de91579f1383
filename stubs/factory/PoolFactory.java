// Stand-in for Glide's FactoryPools.threadSafe(size, factory): a synchronized pool of at most
// size objects, new ones made by the factory.
package factory;

import com.example.demoapplication.common.CompositeHelper;

import pools.ObjectPool;

public final class PoolFactory {
    private PoolFactory() {
    }

    public static ObjectPool create(int size, CompositeHelper factory) {
        return new ObjectPool(size, factory);
    }
}
