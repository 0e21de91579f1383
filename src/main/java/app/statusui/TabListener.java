package app.statusui;

import android.view.View;

import com.example.demoapplication.common.MediaListAdapter;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;
import tabs.OnTabChangeListener;
import tabs.TabEntry;

public final class TabListener implements OnTabChangeListener {
    public final StatusFragment fragment;

    public TabListener(StatusFragment fragment) {
        this.fragment = fragment;
    }

    public void onTabReselected() {
    }

    public void onTabUnselected(TabEntry tab) {
        // The tab being left loses its background and is dimmed to 60% opacity.
        View view = tab.view;
        view.setBackground(null);
        view.setAlpha(0.6f);
        StatusFragment statusFragment = this.fragment;
        // An empty string means nothing is selected, so there is nothing to reset.
        if (!statusFragment.currentSelection.equals("")) {
            statusFragment.resetSelection(statusFragment.currentSelection);
        }

        int position = tab.position;
        // Position 0 is the image list; any other position is the video list.
        MediaListAdapter adapter = position == 0 ? fragment.imageAdapter : fragment.videoAdapter;

        // Marks the list just left, so the next onTabSelected for it calls a.c(0).
        adapter.isEnabled = Boolean.TRUE;
    }

    public void onTabSelected(TabEntry tab) {
        View view = tab.view;
        StatusFragment statusFragment = this.fragment;
        view.setBackground(statusFragment.p().getDrawable(R.drawable.ic_tab_background, statusFragment.P().getTheme()));
        view.setAlpha(1.0f);
        MediaListAdapter adapter;

        if (tab.position == 0) {
            adapter = statusFragment.imageAdapter;
        } else {
            adapter = statusFragment.videoAdapter;
        }

        // Either adapter may still be null; then the tab is only restyled.
        if (adapter == null) {
            return;
        }

        if (adapter.isEnabled) {
            adapter.a.c(0);
        }
    }
}
