package app.saved;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.demoapplication.common.BaseFragment;
import com.example.demoapplication.common.StatusDataStore;
import com.example.demoapplication.common.StringHolder;

import click.ClickAction;

import refresh.RefreshAction;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

import task.TaskRunnable;

import wc.e_2;
import wc.k_2;

public class SavedVideoFragment extends BaseFragment {
    public static final int DEFAULT_STATE = 0;
    public View rootView;
    public SwipeRefreshLayout swipeRefresh;
    public boolean pendingRefresh = false;

    // debounce handler and runnable


    public Handler handler;
    public TaskRunnable refreshRunnable;

    @Override
    public void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
    }

    @Override
    public View B(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_saved_video, container, false);
    }

    @Override
    public void C() {
        Q = true;
        e_2.b().k(this);
    }

    @Override
    public void H() {
        super.H();
        updateEmptyState();
    }

    @Override
    public void L(View view, Bundle savedInstanceState) {
        super.L(view, savedInstanceState);
        rootView = view;

        rootView.findViewById(R.id.openHowToUse).setOnClickListener(new ClickAction(this, 7));

        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new RefreshAction(21));
        swipeRefresh.setColorSchemeResources(R.color.primary);

        e_2.b().i(this);
    }

    @k_2
    public void onMessageEvent(StringHolder event) {
        // Stops the refresh spinner only for the "updateSavedFinished" event; other event names
        // are ignored.
        if (event.name.equals("updateSavedFinished")) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public String getScreenName() {
        return "SavedVideoFragment";
    }


    /**
     * Debounce: each call cancels the pending run and posts it again 200 ms later, so a burst of
     * calls runs it once, 200 ms after the last call.
     */
    public void scheduleRefresh() {
        if (handler == null) {
            handler = new Handler();
        }
        // The handler and runnable are created once and reused, because removeCallbacks only
        // cancels posts of this same runnable instance.
        if (refreshRunnable == null) {
            refreshRunnable = new TaskRunnable(2, this, true);
        }
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 200);
    }

    // shows the empty placeholder only while there are no saved videos
    public void updateEmptyState() {
        // If the view does not exist yet, pendingRefresh stays set, so a later call can still
        // apply the update.
        if (rootView == null || !pendingRefresh) {
            return;
        }
        pendingRefresh = false;
        int visibility = StatusDataStore.getInstance().getList("savedVideo").size() > 0 ? View.GONE : View.VISIBLE;
        // Visibility is set only when it changes.
        if (rootView.findViewById(R.id.none_data).getVisibility() != visibility) {
            rootView.findViewById(R.id.none_data).setVisibility(visibility);
        }
    }
}
