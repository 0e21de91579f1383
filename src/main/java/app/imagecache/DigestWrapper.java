package app.imagecache;

import java.security.MessageDigest;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

/**
 * Pairs a message digest with a state verifier of its own, created once per wrapper.
 */
public final class DigestWrapper implements FactoryPools.Poolable {
  public final StateVerifier verifier = StateVerifier.newInstance();
  public final MessageDigest digest;

  public DigestWrapper(MessageDigest digest) {
    this.digest = digest;
  }

  @Override
  public final StateVerifier getVerifier() {
    return verifier;
  }
}
