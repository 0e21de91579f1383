// Stand-in for Glide's bitmap_recycle.BaseKeyPool: a small queue (at most 20) of reusable keys;
// obtain() takes one or makes a new one, offer() gives one back.
package keypool;

import java.util.ArrayDeque;
import java.util.Queue;

public abstract class KeyPoolBase {
    private static final int MAX_SIZE = 20;
    private final Queue<Object> keyPool = new ArrayDeque<>(MAX_SIZE);

    protected abstract Object create();

    public Object obtain() {
        Object key = keyPool.poll();
        return key != null ? key : create();
    }

    public void offer(Object key) {
        if (keyPool.size() < MAX_SIZE) {
            keyPool.offer(key);
        }
    }
}
