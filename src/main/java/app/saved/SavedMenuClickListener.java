/*
 * Handles the saved screen's help button and selection-bar buttons, choosing the action by the
 * index given at construction. 0 opens the how-to-use screen, 1 shows an app-select dialog, 2
 * shares, 3 deletes, and any other index closes the selection. Actions 1 to 3 act on the
 * fragment's selectedItem and pass along its main-thread SelectionDoneHandler.
 */
package app.saved;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.j_2;

import com.example.demoapplication.common.TaggedWrapper;

import java.util.concurrent.ExecutorService;

import analytics.EventLogger;
import app.ui.TaskDispatcher;
import app.utils.AppUtils;

public final class SavedMenuClickListener implements View.OnClickListener {

    /**
     * Fixed per button by SavedMediaFragment.onViewCreated, from 0 for help up to 4 for close.
     */
    public final int index;
    public final SavedMediaFragment fragment;

    public SavedMenuClickListener(SavedMediaFragment savedMediaFragment, int index) {
        this.index = index;
        this.fragment = savedMediaFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.index;
        SavedMediaFragment savedMediaFragment = this.fragment;
        switch (action) {
            case 0: {
                int mode = SavedMediaFragment.DEFAULT_MODE;
                AppUtils.startHowToUse(savedMediaFragment.requireContext());
                return;
            }
            case 1: {
                int mode = SavedMediaFragment.DEFAULT_MODE;
                Context applicationContext = savedMediaFragment.requireContext();
                String selectedItem = savedMediaFragment.selectedItem;
                // The dialog gets a TaskDispatcher holding the selection, the context and the
                // fragment's handler.
                AppUtils.showAppSelectDialog(applicationContext, new TaskDispatcher(selectedItem, applicationContext, savedMediaFragment.handler, 2));
                return;
            }
            case 2: {
                int mode = SavedMediaFragment.DEFAULT_MODE;
                Context applicationContext = savedMediaFragment.requireContext();
                String selectedItem = savedMediaFragment.selectedItem;
                // Sharing reports through the same handler as repost and delete.
                AppUtils.shareStatuses(applicationContext, savedMediaFragment.handler, selectedItem);
                return;
            }
            case 3: {
                // The bar is hidden before the delete task runs, but selectedItem is left as it
                // is, unlike in resetSelection.
                savedMediaFragment.backPressedCallback.setEnabled(false);
                savedMediaFragment.selectGroup.setVisibility(View.GONE);
                EventLogger.logEvent(null, "del");
                String selectedItem = savedMediaFragment.selectedItem;
                savedMediaFragment.requireContext();
                // The task is built from the selection and the handler and runs on the shared
                // ExecutorService.
                j_2 deleteTask = new j_2(selectedItem, savedMediaFragment.handler, 19);
                ((ExecutorService) TaggedWrapper.getInstance().value).execute(deleteTask);
                return;
            }
            default:
                // resetSelection also clears selectedItem, so closing ends the selection.
                savedMediaFragment.resetSelection(savedMediaFragment.selectedItem);
                return;
        }
    }
}
