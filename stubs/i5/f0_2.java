// Stand-in for Glide's UriLoader.LocalUriFetcherFactory under its release-build name: k = build.
package i5;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.UriLoader;

public interface f0_2 extends UriLoader.LocalUriFetcherFactory<Object> {
    com.bumptech.glide.load.data.e_2 k(Uri uri);

    @Override
    @SuppressWarnings("unchecked")
    default DataFetcher<Object> build(Uri uri) {
        return k(uri);
    }
}
