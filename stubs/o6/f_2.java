// Stand-in for datatransport's StorageMetrics (obfuscated o6.f_2): a = current cache size,
// b = maximum cache size, in bytes.
package o6;

public final class f_2 {

    public final long a;
    public final long b;

    public f_2(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.a = currentCacheSizeBytes;
        this.b = maxCacheSizeBytes;
    }
}
