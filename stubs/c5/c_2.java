// Stand-in for Glide's Encoder under its release-build name: e = encode; the served encode calls it.
package c5;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import java.io.File;

public interface c_2 extends Encoder<Object> {
    boolean e(Object data, File file, k_2 options);

    @Override
    default boolean encode(Object data, File file, Options options) {
        return e(data, file, new k_2(options));
    }
}
