// Stand-in for Glide's AttributeStrategy.KeyPool: pools the (width, height, config) keys of the
// attribute bitmap strategy. The int argument is the R8 role number and is not used.
package bitmappool;

import keypool.KeyPoolBase;

public final class KeyPool extends KeyPoolBase {
    public KeyPool(int role) {
    }

    @Override
    protected Object create() {
        return new SizeKey(this);
    }
}
