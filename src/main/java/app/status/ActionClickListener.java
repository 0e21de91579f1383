/*
 * Handles clicks on the buttons of a status screen, with the behaviour fixed by the mode given at
 * construction. Mode 0 opens the how-to-use screen. Mode 1 starts a background multi-save of the
 * fragment's current data set. Mode 2 shows an app-selection dialog that carries a TaskDispatcher.
 * Mode 3 shares statuses, and any other mode resets the fragment's items. The fragment's context
 * and lastDataName are read when the click happens, not when the listener is built.
 */
package app.status;

import android.content.Context;
import android.view.View;

import app.utils.MultiRoleTask;

import app.ui.TaskDispatcher;
import app.utils.AppUtils;

import com.example.demoapplication.common.TaggedWrapper;

import java.util.concurrent.ExecutorService;

import analytics.EventLogger;

public final class ActionClickListener
implements View.OnClickListener {
    public final StatusFragment fragment;
    public final int mode;

    public ActionClickListener(StatusFragment statusFragment, int n) {
        this.mode = n;
        this.fragment = statusFragment;
    }

    @Override
    public final void onClick(View view) {
        // Case 3 has an empty body, so it leaves the switch and runs the share code at the end;
        // every other case returns before reaching that code.
        switch (this.mode) {
            default: {
                this.fragment.resetItems(this.fragment.lastDataName);
                return;
            }
            case 0: {
                int n = StatusFragment.DEFAULT_TAB;
                AppUtils.startHowToUse(this.fragment.requireContext());
                return;
            }
            case 1: {
                this.fragment.backCallback.setEnabled(false);
                // The multi-select bar leaves the layout before saving starts.
                this.fragment.moreSelectGroup.setVisibility(View.GONE);
                EventLogger.logEvent(null, "multi_save");
                String string = this.fragment.lastDataName;
                Context context = this.fragment.requireContext();
                // When ensureSavedDir returns false, nothing is saved and this listener gives no
                // feedback.
                if (AppUtils.ensureSavedDir()) {
                    // The task gets the current data name, the context, the fragment's handler and
                    // the constant 15, and is handed to the ExecutorService held by the
                    // TaggedWrapper singleton, not run on the click thread.
                    MultiRoleTask saveTask = new MultiRoleTask(string, context, this.fragment.handler, 15);
                    ((ExecutorService)TaggedWrapper.getInstance().value).execute((Runnable)saveTask);
                }
                return;
            }
            case 2: {
                int n = StatusFragment.DEFAULT_TAB;
                Context context = this.fragment.requireContext();
                String string = this.fragment.lastDataName;
                // The dispatcher is built from the same name, context and handler as the save
                // task, plus 2, and is passed to the dialog.
                AppUtils.showAppSelectDialog(context, new TaskDispatcher(string, context, this.fragment.handler, 2));
                return;
            }
            case 3:
        }
        // Only mode 3 reaches this point, through the empty case above.
        int n = StatusFragment.DEFAULT_TAB;
        Context context = this.fragment.requireContext();
        String string = this.fragment.lastDataName;
        AppUtils.shareStatuses(context, this.fragment.handler, string);
    }
}
