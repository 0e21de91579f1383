// Stand-in for the R8-merged Glide holder whose role 19 is MemorySizeCalculator's
// DisplayMetricsScreenDimensions: the screen size in pixels from the display metrics. The role
// number is not used.
package metrics;

import android.util.DisplayMetrics;

public final class ScreenDimensions {
    public final DisplayMetrics displayMetrics;

    public ScreenDimensions(DisplayMetrics displayMetrics, int role) {
        // Only keeps the metrics, unlike Glide's class, which also offers width and height
        // getters.
        this.displayMetrics = displayMetrics;
    }
}
