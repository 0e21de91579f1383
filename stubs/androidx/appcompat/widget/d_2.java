// Stand-in for the R8-merged listener class androidx.appcompat.widget.d_2, with the role the code
// creates: 4 = the ad close button's fade-in (the button takes clicks once fully shown).
package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import adoverlay.CloseButtonLayout;

public final class d_2 extends AnimatorListenerAdapter {
    final Object owner;
    final int role;

    public d_2(Object owner, int role) {
        this.owner = owner;
        this.role = role;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (role == 4) ((CloseButtonLayout) owner).closeButton.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (role == 4) ((CloseButtonLayout) owner).closeButton.setEnabled(true);
    }
}
