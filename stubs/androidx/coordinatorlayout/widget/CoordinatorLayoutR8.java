// Stand-in for the release build's CoordinatorLayout fields that the served class keeps private:
// B = the last window insets, C = whether the status-bar background is drawn.
package androidx.coordinatorlayout.widget;

import android.content.Context;

import m0.i2_2;

public class CoordinatorLayoutR8 extends CoordinatorLayout {
    public i2_2 B;
    public boolean C;

    public CoordinatorLayoutR8(Context context) {
        super(context);
    }
}
