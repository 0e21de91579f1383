// Stand-in for the release build's ActionMenuView fields that the served class keeps private:
// O = the menu-item click listener, J = the menu-builder callback, H = the presenter.
package androidx.appcompat.widget;

import android.content.Context;

public class ActionMenuViewR8 extends ActionMenuView {
    public Object O;
    public k.m_2 J;
    public m_2 H;

    public ActionMenuViewR8(Context context) {
        super(context);
    }
}
