// Stand-in for androidx core's WindowInsetsCompat.BuilderImpl20 under its release-build name,
// over the served WindowInsetsCompat.Builder.
package m0;

import androidx.core.view.WindowInsetsCompat;

public class w1_2 {
    public final WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder();

    public WindowInsetsCompat build() {
        return builder.build();
    }
}
