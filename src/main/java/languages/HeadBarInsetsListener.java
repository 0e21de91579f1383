/*
 * Window-insets listener that keeps the head bar clear of the status bar.
 */
package languages;

import android.view.View;
import android.view.WindowInsets;

/**
 * Pads the head bar down by the status-bar inset, then lets the window apply the insets as usual.
 */
public final class HeadBarInsetsListener implements View.OnApplyWindowInsetsListener {
    public final View headBar;

    public HeadBarInsetsListener(View headBar) {
        this.headBar = headBar;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // The top padding is set, not added, so repeated inset passes never stack; the other three
        // sides keep their current padding.
        headBar.setPadding(headBar.getPaddingLeft(), insets.getSystemWindowInsetTop(), headBar.getPaddingRight(), headBar.getPaddingBottom());
        return view.onApplyWindowInsets(insets);
    }
}
