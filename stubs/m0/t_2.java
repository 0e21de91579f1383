// Stand-in for androidx core's OnApplyWindowInsetsListener under its release-build name: m =
// onApplyWindowInsets; the served method calls it.
package m0;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface t_2 extends OnApplyWindowInsetsListener {
    i2_2 m(View view, i2_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return m(view, new i2_2(insets)).insets;
    }
}
