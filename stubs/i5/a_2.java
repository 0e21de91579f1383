// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory under its release-build name:
// o = buildFetcher.
package i5;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;

public interface a_2 extends AssetUriLoader.AssetFetcherFactory<Object> {
    com.bumptech.glide.load.data.j_2 o(AssetManager assetManager, String assetPath);

    @Override
    default DataFetcher<Object> buildFetcher(AssetManager assetManager, String assetPath) {
        return o(assetManager, assetPath);
    }
}
