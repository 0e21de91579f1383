/*
 * Routes a back press to the behaviour for its role. Roles 3 to 5 hand off to TaskRunnable with
 * modes 0, 4 and 7, passing this callback. The enabled flag given at construction decides whether
 * the dispatcher calls this callback at all, until setEnabled changes it.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.example.demoapplication.pages.language.LanguageActivity;
import com.example.demoapplication.pages.player.TaskRunnable;

/**
 * The app's back-press callbacks, one class for several screens chosen by role; owner is the screen.
 * 2 language screen, 3 player (rate prompt or finish), 4 saved tab and 5 status tab (leave
 * selection mode).
 */
public final class ScreenBackCallback extends OnBackPressedCallback {
    public final int role;
    public final Object owner;

    public ScreenBackCallback(int role, Object owner, boolean enabled) {
        super(enabled);
        this.role = role;
        this.owner = owner;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.role) {
            case 2:
                ((LanguageActivity) this.owner).finishOrOpenMain();
                return;
            case 3:
                new TaskRunnable(this, 0).run();
                return;
            case 4:
                new TaskRunnable(this, 4).run();
                return;
            // Role 5 and any other unlisted role take mode 7.
            default:
                new TaskRunnable(this, 7).run();
        }
    }
}
