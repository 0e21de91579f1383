// Stand-in for Media3's BinarySearchSeeker.TimestampSearchResult: type -1 position overestimated,
// -2 underestimated, 0 target found, -3 no timestamp in range (NONE), with the timestamp seen and
// the byte position to continue from (the same type codes as the served class).
package extractor;

public final class SearchResult {
    public static final SearchResult NONE = new SearchResult(-3, -9223372036854775807L, -1L);

    public final int type;
    public final long timestamp;
    public final long position;

    public SearchResult(int type, long timestamp, long position) {
        this.type = type;
        this.timestamp = timestamp;
        this.position = position;
    }

    public static SearchResult found(long position) {
        return new SearchResult(0, -9223372036854775807L, position);
    }
}
