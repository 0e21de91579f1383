// Stand-in for appcompat's CascadingMenuPopup: u = its sub-menu hover handler, w = the showing menus
// (h_2).
package k;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class i_2 {
    public final Handler u;
    public final List<h_2> w = new ArrayList<>();

    public i_2(Handler handler) {
        this.u = handler;
    }
}
