// Stand-in for CoordinatorLayout.LayoutParams under its release-build name: a = the behavior.
package y;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class d_2 extends CoordinatorLayout.LayoutParams {
    public Object a;

    /**
     * Field a belongs to this class alone. CoordinatorLayout reads the behavior from LayoutParams'
     * own field, so a value set in a is never seen by the layout, unlike a Behavior set through
     * setBehavior.
     */
    public d_2(int width, int height) {
        super(width, height);
    }
}
