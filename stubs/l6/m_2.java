// Stand-in for datatransport's EncodedPayload (obfuscated l6.m_2): a = encoding, b = bytes.
package l6;

public final class m_2 {

    public final i6.b_2 a;
    public final byte[] b;

    public m_2(i6.b_2 encoding, byte[] bytes) {
        if (encoding == null) throw new NullPointerException("encoding is null");
        if (bytes == null) throw new NullPointerException("bytes is null");
        this.a = encoding;
        this.b = bytes;
    }
}
