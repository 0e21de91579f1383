// Stand-in for Firebase Remote Config's ConfigFetchHandler (obfuscated nb.g_2): c = its executor,
// e = the cache of fetched configs, g = the metadata client, h = custom HTTP headers,
// i = the default minimum fetch interval (12 hours).
package nb;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class g_2 {

    public static final long i = 43200L;

    public final Executor c;
    public final c_2 e;
    public final j_2 g;
    public final Map<String, String> h = new HashMap<>();

    public g_2(Executor executor, c_2 fetchedCache, j_2 metadata) {
        this.c = executor;
        this.e = fetchedCache;
        this.g = metadata;
    }
}
