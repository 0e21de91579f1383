// Stand-in for androidx core's Pools.Pool under its release-build name (the served interface).
package l0;

import androidx.core.util.Pools;

public interface c_2<T> extends Pools.Pool<T> {
}
