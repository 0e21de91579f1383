// Stand-in for Glide's ByteArrayLoader under its release-build name: the served loader whose
// converter is the holder's value (a c_2). The type number is not used.
package i5;

import com.bumptech.glide.load.model.ByteArrayLoader;

public final class e_2 extends ByteArrayLoader<Object> implements w_2<byte[], Object> {

    public e_2(lb.c_2 converterHolder, int type) {
        super((c_2) converterHolder.b);
    }
}
