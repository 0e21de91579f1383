// Stand-in for Media3's Metadata under its release-build name: wraps the served Metadata.
package j1;

import androidx.media3.common.Metadata;

public final class o0_2 {
    public final Metadata metadata;

    public o0_2(Metadata metadata) {
        this.metadata = metadata;
    }
}
