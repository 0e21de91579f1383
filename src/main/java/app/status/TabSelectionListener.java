/*
 * Styles the tabs of a StatusFragment and links each tab to one of its two adapters: position 0
 * uses the image adapter, any other position uses the video adapter. Leaving a tab resets the
 * fragment's items for the last data name and marks that tab's adapter enabled. Selecting the tab
 * later rebinds row 0 of an adapter that was marked.
 */
package app.status;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import com.example.demoapplication.common.MediaListAdapter;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

public final class TabSelectionListener
implements TabLayout.OnTabSelectedListener {
    public final StatusFragment owner;

    public TabSelectionListener(StatusFragment statusFragment) {
        this.owner = statusFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        // The selected tab gets the background drawable and full opacity; onTabUnselected undoes
        // both by clearing the background and setting alpha to 0.6.
        view.setBackground(this.owner.getResources().getDrawable(R.drawable.ic_tab_background, this.owner.requireContext().getTheme()));
        view.setAlpha(1.0f);
        MediaListAdapter mediaListAdapter = tab.getPosition() == 0 ? this.owner.imageAdapter : this.owner.videoAdapter;
        if (mediaListAdapter != null) {
            // Row 0 is rebound only after isEnabled has been set in c.
            if (mediaListAdapter.isEnabled) {
                mediaListAdapter.notifyItemChanged(0);
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        view.setBackground(null);
        view.setAlpha(0.6f);
        StatusFragment statusFragment = this.owner;
        // An empty lastDataName means no data set is loaded yet, so resetItems is skipped.
        if (!statusFragment.lastDataName.equals("")) {
            statusFragment.resetItems(statusFragment.lastDataName);
        }
        MediaListAdapter adapter = tab.getPosition() == 0 ? statusFragment.imageAdapter : statusFragment.videoAdapter;
        // A tab left before its adapter exists has nothing to mark.
        if (adapter != null) {
            adapter.isEnabled = Boolean.TRUE;
        }
    }
}
