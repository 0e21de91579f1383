// Stand-in for Glide's FactoryPools.Factory under its release-build name: n = create.
package v5;

import com.bumptech.glide.util.pool.FactoryPools;

public interface c_2 extends FactoryPools.Factory<Object> {
    Object n();

    @Override
    default Object create() {
        return n();
    }
}
