/*
 * Handles clicks for several StatusFragment buttons, with the action code fixed at construction
 * choosing the response. 0 opens the how-to-use screen, 1 saves the current selection in the
 * background, 2 opens an app chooser for it, 3 shares it, and any other value resets the
 * selection. Actions 1 to 3 read the fragment's currentSelection and mainHandler at click time,
 * not at construction, so they act on whatever is selected when the button is pressed.
 */
package app.statusui;

import android.content.Context;
import android.view.View;

import app.utils.MultiRoleTask;

import java.util.concurrent.ExecutorService;

import app.ui.TaskDispatcher;
import app.utils.AppUtils;
import com.example.demoapplication.common.TaggedWrapper;
import analytics.EventLogger;

public final class ClickActionListener implements View.OnClickListener {
    public final StatusFragment fragment;
    public final int action;

    public ClickActionListener(StatusFragment statusFragment, int action) {
        this.action = action;
        this.fragment = statusFragment;
    }

    public final void onClick(View view) {
        switch (action) {
            case 0:
                int unusedFlag = StatusFragment.UNUSED_FLAG;
                AppUtils.startHowToUse(fragment.requireContext());
                break;

            case 1:
                // The back-pressed callback is switched off and the options group hidden before
                // the save starts, so the multi-select controls close even when no save task is
                // queued.
                fragment.backPressedCallback.setEnabled(false);
                fragment.moreOptionsGroup.setVisibility(View.GONE);
                EventLogger.logEvent(null, "multi_save");
                String string = fragment.currentSelection;
                Context context = fragment.requireContext();
                // The save runs on the shared executor only when ensureSavedDir returns true.
                // Otherwise the click does nothing more.
                if (AppUtils.ensureSavedDir()) {
                    // The task gets the selection string, the context and the fragment's main
                    // handler, so any work it does afterwards can be posted back through that
                    // handler.
                    MultiRoleTask task = new MultiRoleTask(string, context, fragment.mainHandler, 15);
                    ((ExecutorService) TaggedWrapper.getInstance().value).execute(task);
                }
                break;

            case 2:
                int unusedFlag2 = StatusFragment.UNUSED_FLAG;
                Context context2 = fragment.requireContext();
                String string2 = fragment.currentSelection;
                // The chooser dialog receives a dispatcher that already holds the selection,
                // context and handler, so the chosen app can be acted on without returning to this
                // listener.
                AppUtils.showAppSelectDialog(context2, new TaskDispatcher(string2, context2, fragment.mainHandler, 2));
                break;

            case 3:
                int unusedFlag3 = StatusFragment.UNUSED_FLAG;
                Context context3 = fragment.requireContext();
                String string3 = fragment.currentSelection;
                AppUtils.shareStatuses(context3, fragment.mainHandler, string3);
                break;

            default:
                // Clears the current selection, the same reset that TabListener performs when a
                // tab is left.
                fragment.resetSelection(fragment.currentSelection);
                break;
        }
    }
}
