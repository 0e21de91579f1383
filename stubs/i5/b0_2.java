// Stand-in for Glide's MultiModelLoaderFactory under its release-build name: a(model, data) builds
// the served factory's loader for that pair.
package i5;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Keeps no loader entries, unlike Glide's MultiModelLoaderFactory: each a() asks the served
 * factory and wraps its loader.
 */
public final class b0_2 {
    public final MultiModelLoaderFactory factory;

    public b0_2(MultiModelLoaderFactory factory) {
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public w_2 a(Class modelClass, Class dataClass) {
        final ModelLoader<Object, Object> loader = factory.build(modelClass, dataClass);
        return new w_2<Object, Object>() {
            @Override
            public LoadData<Object> buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
                return loader.buildLoadData(model, width, height, options);
            }

            @Override
            public boolean handles(@NonNull Object model) {
                return loader.handles(model);
            }
        };
    }
}
