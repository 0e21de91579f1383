// Stand-in for Glide's FactoryPools.Poolable under the decompiled names: an object that a Glide
// factory pool can hold; its getVerifier() is the served one taken from getBuffer().
package pooling;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public interface Digestible extends FactoryPools.Poolable {
    DataBuffer getBuffer();

    @Override
    default StateVerifier getVerifier() {
        return getBuffer().verifier;
    }
}
