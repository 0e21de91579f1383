// Stand-in for Glide's ResourceLoader under its release-build name (the served loader over a Uri
// loader).
package i5;

import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.load.model.ResourceLoader;

public final class l_2 extends ResourceLoader<Object> implements w_2<Integer, Object> {
    @SuppressWarnings("unchecked")
    public l_2(Resources resources, w_2 uriLoader) {
        super(resources, (w_2<Uri, Object>) uriLoader);
    }
}
