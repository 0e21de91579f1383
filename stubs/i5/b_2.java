// Stand-in for Glide's AssetUriLoader under its release-build name (the served loader).
package i5;

import android.content.res.AssetManager;
import android.net.Uri;

import com.bumptech.glide.load.model.AssetUriLoader;

public final class b_2 extends AssetUriLoader<Object> implements w_2<Uri, Object> {
    public b_2(AssetManager assetManager, a_2 factory) {
        super(assetManager, factory);
    }
}
