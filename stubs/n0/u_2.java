// Stand-in for androidx core's AccessibilityViewCommand under its release-build name: h = perform
// (the arguments unused); the served perform calls it.
package n0;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public interface u_2 extends AccessibilityViewCommand {
    boolean h(View view);

    @Override
    default boolean perform(View view, CommandArguments arguments) {
        return h(view);
    }
}
