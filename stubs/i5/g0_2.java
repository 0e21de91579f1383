// Stand-in for Glide's UriLoader under its release-build name (the served loader).
package i5;

import android.net.Uri;

import com.bumptech.glide.load.model.UriLoader;

public final class g0_2 extends UriLoader<Object> implements w_2<Uri, Object> {
    public g0_2(f0_2 factory) {
        super(factory);
    }
}
