// Stand-in for the R8-merged Glide holder whose role 10 is InternalCacheDiskCacheFactory's cache
// directory getter: the context and the directory name inside its cache dir. The role number is
// not used.
package utils;

public final class CacheConfig {
    public final Object context;
    public final Object directoryName;

    public CacheConfig(int role, Object context, Object directoryName) {
        this.context = context;
        this.directoryName = directoryName;
    }
}
