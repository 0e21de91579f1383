// Stand-in for Media3's ExtractorInput under its release-build name: d = peekFully(target, offset,
// length) with the offset first, n = advancePeekPosition, g = resetPeekPosition.
package d2;

import java.io.IOException;

public interface q_2 {
    void d(int offset, byte[] target, int length) throws IOException;

    void n(int length) throws IOException;

    void g();
}
