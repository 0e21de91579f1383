/*
 * Holds a scale factor. getScale returns 1 when the stored value is negative or NaN, because NaN
 * >= 0 is false.
 */
package app.settings;

public final class ScaleHolder {
  public float scale = 1f;
  public boolean enabled = false;

  public synchronized float getScale() {
    boolean valid = scale >= 0;
    if (valid) {
      return scale;
    } else {
      return 1f;
    }
  }
}
