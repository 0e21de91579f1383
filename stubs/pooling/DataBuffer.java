// Stand-in for Glide's util.pool.StateVerifier as a pooled object carries it: holds the served
// StateVerifier that the pool uses to catch use after recycling.
package pooling;

import com.bumptech.glide.util.pool.StateVerifier;

public final class DataBuffer {
    public final StateVerifier verifier = StateVerifier.newInstance();
}
