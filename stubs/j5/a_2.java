// Stand-in for Glide's HttpGlideUrlLoader under its release-build name: the served loader, using
// the model cache kept in the holder (created there on first use).
package j5;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import java.io.InputStream;

import i5.w_2;

public final class a_2 extends HttpGlideUrlLoader implements w_2<GlideUrl, InputStream> {
    public a_2(lb.c_2 cacheHolder) {
        super(cache(cacheHolder));
    }

    @SuppressWarnings("unchecked")
    private static ModelCache<GlideUrl, GlideUrl> cache(lb.c_2 holder) {
        if (!(holder.b instanceof ModelCache)) {
            holder.b = new ModelCache<GlideUrl, GlideUrl>(500);
        }
        return (ModelCache<GlideUrl, GlideUrl>) holder.b;
    }
}
