// Stand-in for Glide's Options under its release-build name: wraps the served Options.
package c5;

import com.bumptech.glide.load.Options;

public final class k_2 {
    public final Options options;

    public k_2(Options options) {
        this.options = options;
    }
}
