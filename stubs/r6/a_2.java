// Stand-in for datatransport's EventStoreConfig (obfuscated r6.a_2): a = maximum storage size in
// bytes, e = largest payload stored inline in one row; f = the default config.
package r6;

public final class a_2 {

    public static final a_2 f = new a_2(10L * 1024 * 1024, 80 * 1024);

    public final long a;
    public final int e;

    public a_2(long maxStorageSizeInBytes, int maxBlobByteSizePerRow) {
        this.a = maxStorageSizeInBytes;
        this.e = maxBlobByteSizePerRow;
    }
}
