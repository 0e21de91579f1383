// Stand-in for Firebase components' LazySet (obfuscated fa.o_2): a = providers not yet asked for
// their values, b = the values, created on the first read (null until then). New providers are
// added by TaskRunnable role 8.
package fa;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class o_2 implements db.c_2 {

    public Set<db.c_2> a = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public volatile Set<Object> b;

    @Override
    public Object get() {
        if (b == null) {
            synchronized (this) {
                if (b == null) {
                    Set<Object> values = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    for (db.c_2 provider : a) values.add(provider.get());
                    a = null;
                    b = values;
                }
            }
        }
        // Returns a fresh copy here, unlike Firebase's LazySet, which returns an unmodifiable view
        // of its live set.
        return Collections.unmodifiableSet(new HashSet<>(b));
    }
}
