/*
 * Styles the custom tab views of the saved screen's TabLayout. A selected tab gets the tab
 * background drawable at full opacity. An unselected one loses its background, drops to 0.6 alpha
 * and ends any active selection.
 */
package app.saved;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

public final class SavedTabListener implements TabLayout.OnTabSelectedListener {
    public final SavedMediaFragment fragment;

    public SavedTabListener(SavedMediaFragment savedMediaFragment) {
        this.fragment = savedMediaFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Each tab must have a custom view, since it is used without a null check.
        View view = tab.getCustomView();
        SavedMediaFragment savedMediaFragment = this.fragment;
        view.setBackground(savedMediaFragment.getResources().getDrawable(R.drawable.ic_tab_background, savedMediaFragment.requireContext().getTheme()));
        view.setAlpha(1.0f);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        view.setBackground(null);
        view.setAlpha(0.6f);
        SavedMediaFragment savedMediaFragment = this.fragment;
        // Leaving the tab ends any active selection.
        if (!savedMediaFragment.selectedItem.equals("")) {
            savedMediaFragment.resetSelection(savedMediaFragment.selectedItem);
        }
    }
}
