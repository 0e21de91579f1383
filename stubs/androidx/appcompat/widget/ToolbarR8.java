// Stand-in for the release build's Toolbar fields that the served class keeps private:
// U = its MenuHostHelper (the menu providers), a = its menu view.
package androidx.appcompat.widget;

import android.content.Context;

import androidx.core.view.MenuHostHelper;

public class ToolbarR8 extends Toolbar {
    public final MenuHostHelper U = new MenuHostHelper(this::invalidateMenu);
    public ActionMenuViewR8 a;

    public ToolbarR8(Context context) {
        super(context);
    }
}
