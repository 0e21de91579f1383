// Stand-in for Glide's AttributeStrategy.Key: a bitmap's width, height and config, equal by value;
// offer() returns it to the pool it came from.
package bitmappool;

import android.graphics.Bitmap;

import java.util.Objects;

public final class SizeKey {
    private final KeyPool pool;
    public int width;
    public int height;
    public Bitmap.Config config;

    public SizeKey(KeyPool pool) {
        this.pool = pool;
    }

    public void offer() {
        pool.offer(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SizeKey)) {
            return false;
        }
        SizeKey other = (SizeKey) o;
        return width == other.width && height == other.height && config == other.config;
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height, config);
    }

    @Override
    public String toString() {
        return app.utils.MultiRoleHandler.describeBitmap(width, height, config);
    }
}
