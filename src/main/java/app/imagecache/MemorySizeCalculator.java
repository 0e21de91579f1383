/*
 * Gathers the inputs for memory cache sizing: the activity manager, the screen metrics and a scale
 * factor that starts at 4 below Android O and at 1 from O on.
 */
package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import metrics.ScreenDimensions;

/**
 * Holds the screen metrics, the activity manager and a scale factor, which is zero on low-RAM
 * devices.
 */
public final class MemorySizeCalculator {
  public static final int DEFAULT_SCALE = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;

  public final Context context;
  public final ActivityManager activityManager;
  public final ScreenDimensions screenDimensions;

  public float scaleFactor = DEFAULT_SCALE;

  public MemorySizeCalculator(Context context) {
    this.context = context;
    activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
    screenDimensions =
            new ScreenDimensions(context.getResources().getDisplayMetrics(), 19);
    // Below O isLowRamDevice is not consulted, so the factor stays 4 there; from O on, a low-RAM
    // device drops it to 0.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activityManager.isLowRamDevice()) {
      scaleFactor = 0;
    }
  }
}
