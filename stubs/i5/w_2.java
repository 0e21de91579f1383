// Stand-in for Glide's ModelLoader under its release-build name (the served interface).
package i5;

import com.bumptech.glide.load.model.ModelLoader;

public interface w_2<Model, Data> extends ModelLoader<Model, Data> {
}
