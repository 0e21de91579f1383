// Stand-in for Glide's AnimatedImageDecoder.AnimatedImageDrawableResource (private in Glide): a
// Glide Resource holding a decoded AnimatedImageDrawable. Its size is the drawable's pixels at
// 4 bytes each, twice over (two frame buffers); recycling stops the animation. The int argument is
// the R8 role number and is not used.
package resource;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

public final class AnimatedResource implements Resource<Drawable> {
    private final AnimatedImageDrawable drawable;

    public AnimatedResource(AnimatedImageDrawable drawable, int role) {
        this.drawable = drawable;
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return Drawable.class;
    }

    @Override
    public Drawable get() {
        return drawable;
    }

    @Override
    public int getSize() {
        return drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4 * 2;
    }

    @Override
    public void recycle() {
        drawable.stop();
        drawable.clearAnimationCallbacks();
    }
}
