// Stand-in for Media3's BinarySearchSeeker.TimestampSeeker (protected in Media3) in the decompiled
// names: search = searchForTimestamp, reset = onSeekFinished.
package extractor;

import java.io.IOException;

public interface TimestampSearcher {
    SearchResult search(StreamInput input, long targetTimestamp) throws IOException;

    void reset();
}
