package app.saved;

import android.view.View;

import app.tabs.TabItem;
import app.tabs.TabSelectedListener;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

/**
 * Styles tabs: the selected one gets the tab background at full opacity, and others are cleared
 * and dimmed to 60%.
 */
public final class SavedTabListener implements TabSelectedListener {
    public final SavedMediaFragment fragment;

    public SavedTabListener(SavedMediaFragment savedMediaFragment) {
        this.fragment = savedMediaFragment;
    }

    /**
     * Reselecting a tab changes nothing.
     */
    @Override
    public final void onTabReselected() {
    }

    @Override
    public final void onTabSelected(TabItem tab) {
        View view = tab.view;
        SavedMediaFragment savedMediaFragment = this.fragment;
        // The drawable is resolved against the host's theme so themed attributes in it apply.
        view.setBackground(savedMediaFragment.p().getDrawable(R.drawable.ic_tab_background, savedMediaFragment.P().getTheme()));
        view.setAlpha(1.0f);
    }

    @Override
    public final void onTabUnselected(TabItem tab) {
        View view = tab.view;
        view.setBackground(null);
        view.setAlpha(0.6f);
        SavedMediaFragment savedMediaFragment = this.fragment;
        // Leaving the tab ends any active selection.
        if (!savedMediaFragment.selectedItem.equals("")) {
            savedMediaFragment.deleteItem(savedMediaFragment.selectedItem);
        }
    }
}
