package app.imagecache;

import java.security.MessageDigest;

import pooling.DataBuffer;
import pooling.Digestible;

/**
 * Pairs a message digest with a buffer of its own, created once per wrapper.
 */
public final class DigestWrapper implements Digestible {
  public final DataBuffer buffer = new DataBuffer();
  public final MessageDigest digest;

  public DigestWrapper(MessageDigest digest) {
    this.digest = digest;
  }

  @Override
  public final DataBuffer getBuffer() {
    return buffer;
  }
}
