// Stand-in for protobuf-lite's Schema under its release-build name: e = writeTo(message, writer),
// the writer being the CompositeHelper (type 10) that wraps an r_2.
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public interface l1_2 {
    void e(Object message, Object writer) throws IOException;
}
