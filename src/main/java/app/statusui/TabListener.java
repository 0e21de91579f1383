/*
 * Responds to tab changes in the StatusFragment's two-tab layout, where position 0 is the image
 * list and any other position is the video list. Leaving a tab dims its custom view, clears any
 * active selection and marks that list's adapter. Selecting a tab restores full styling and, if
 * the list's adapter was marked, redraws its first item.
 */
package app.statusui;

import android.view.View;

import com.example.demoapplication.common.MediaListAdapter;

import com.google.android.material.tabs.TabLayout;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

public final class TabListener implements TabLayout.OnTabSelectedListener {
    public final StatusFragment fragment;

    public TabListener(StatusFragment fragment) {
        this.fragment = fragment;
    }

    public void onTabReselected(TabLayout.Tab tab) {
    }

    public void onTabUnselected(TabLayout.Tab tab) {
        // Each tab must have a custom view; a tab without one gets a null here, and the calls
        // below throw.
        View view = tab.getCustomView();
        // The unselected tab loses its background drawable and drops to 60% opacity; onTabSelected
        // restores both.
        view.setBackground(null);
        view.setAlpha(0.6f);
        StatusFragment statusFragment = this.fragment;
        // An empty selection string means nothing is selected, so there is nothing to reset.
        if (!statusFragment.currentSelection.equals("")) {
            statusFragment.resetSelection(statusFragment.currentSelection);
        }

        int position = tab.getPosition();
        MediaListAdapter adapter = position == 0 ? fragment.imageAdapter : fragment.videoAdapter;

        // Marks the list just left, so the next onTabSelected for it calls a.c(0). A list left
        // before its adapter exists has nothing to mark.
        if (adapter != null) {
            adapter.isEnabled = Boolean.TRUE;
        }
    }

    public void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        StatusFragment statusFragment = this.fragment;
        view.setBackground(statusFragment.getResources().getDrawable(R.drawable.ic_tab_background, statusFragment.requireContext().getTheme()));
        view.setAlpha(1.0f);
        MediaListAdapter adapter;

        if (tab.getPosition() == 0) {
            adapter = statusFragment.imageAdapter;
        } else {
            adapter = statusFragment.videoAdapter;
        }

        // Before an adapter is created, selection only changes the tab's look.
        if (adapter == null) {
            return;
        }

        if (adapter.isEnabled) {
            // Rebinds just the row at index 0 rather than reloading the whole list.
            adapter.notifyItemChanged(0);
        }
    }
}
