// Stand-in for the keys of Glide's ModelCache (ModelCache.ModelKey): evicted keys go back to the
// shared queue to be reused.
package pool;

import java.util.ArrayDeque;

public class Poolable {
    public static final ArrayDeque<Poolable> pool = new ArrayDeque<>(0);
}
