// Stand-in for Glide's ModelLoaderFactory under its release-build name: p = build; the served
// build(MultiModelLoaderFactory) calls it, so Glide's registry can use the implementers.
package i5;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface x_2 extends ModelLoaderFactory {
    w_2 p(b0_2 multiFactory);

    @Override
    default ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return p(new b0_2(multiFactory));
    }

    @Override
    default void teardown() {
    }
}
