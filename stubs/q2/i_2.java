// Stand-in for Media3's Id3Decoder under its release-build name: Z = decode(data, size), through the
// served decoder.
package q2;

import androidx.media3.extractor.metadata.id3.Id3Decoder;

import j1.o0_2;

public final class i_2 {
    public final q1.m_2 setting;

    public i_2(q1.m_2 setting) {
        this.setting = setting;
    }

    public o0_2 Z(int size, byte[] data) {
        return new o0_2(new Id3Decoder().decode(data, size));
    }
}
