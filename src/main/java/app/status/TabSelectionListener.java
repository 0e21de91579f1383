package app.status;

import android.view.View;

import com.example.demoapplication.common.MediaListAdapter;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

public final class TabSelectionListener
implements g9.c_2 {
    public final StatusFragment owner;

    public TabSelectionListener(StatusFragment statusFragment) {
        this.owner = statusFragment;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(g9.e_2 tab) {
        // tab.d picks the adapter: 0 is the image adapter, any other value the video adapter.
        View view = tab.e;
        view.setBackground(this.owner.p().getDrawable(R.drawable.ic_tab_background, this.owner.P().getTheme()));
        view.setAlpha(1.0f);
        MediaListAdapter mediaListAdapter = tab.d == 0 ? this.owner.imageAdapter : this.owner.videoAdapter;
        if (mediaListAdapter != null) {
            // Scrolling to position 0 happens only after isEnabled has been set in c.
            if (mediaListAdapter.isEnabled) {
                mediaListAdapter.listView.c(0);
            }
        }
    }

    @Override
    public final void c(g9.e_2 tab) {
        View view = tab.e;
        view.setBackground(null);
        // 0.6 dims the tab against the 1.0 used in b.
        view.setAlpha(0.6f);
        StatusFragment statusFragment = this.owner;
        // Items are reset only once a data name has been recorded.
        if (!statusFragment.lastDataName.equals("")) {
            statusFragment.resetItems(statusFragment.lastDataName);
        }
        (tab.d == 0 ? statusFragment.imageAdapter : statusFragment.videoAdapter).isEnabled = Boolean.TRUE;
    }
}
