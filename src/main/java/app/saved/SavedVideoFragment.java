/*
 * Shows the saved-video screen: a how-to-use button, a swipe-to-refresh layout, and a placeholder
 * shown when the "savedVideo" list in StatusDataStore is empty. The fragment registers with the
 * default EventBus when its view is made and unregisters in onDestroy. An "updateSavedFinished"
 * event stops the refresh spinner. updateEmptyState runs on resume but acts only once
 * pendingRefresh is set, and it clears the flag, so each set flag gives one check. scheduleRefresh
 * debounces a DelayedTask on a handler by 200 ms.
 */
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

import clicks.ActionClickListener;

import refresh.StatusRefreshListener;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

import app.tasks.DelayedTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SavedVideoFragment extends BaseFragment {
    public static final int DEFAULT_STATE = 0;
    public View rootView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Must be set to true for updateEmptyState to do anything; each check resets it to false.
     */
    public boolean pendingRefresh = false;

    // debounce handler and runnable


    public Handler handler;
    /**
     * Created once and reused, so removeCallbacks can find the earlier post.
     */
    public DelayedTask refreshRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_saved_video, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateEmptyState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        rootView.findViewById(R.id.openHowToUse).setOnClickListener(new ActionClickListener(this, 7));

        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new StatusRefreshListener(21));
        swipeRefresh.setColorSchemeResources(R.color.primary);

        // A view made again for the same fragment finds it still registered from the last one.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onMessageEvent(StringHolder event) {
        // Events with any other name are ignored.
        if (event.name.equals("updateSavedFinished")) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public String getScreenName() {
        return "SavedVideoFragment";
    }


    public void scheduleRefresh() {
        if (handler == null) {
            // Handler() binds to the looper of the calling thread, so the first call decides where
            // the task runs.
            handler = new Handler();
        }
        if (refreshRunnable == null) {
            refreshRunnable = new DelayedTask(2, this, true);
        }
        // Removing the pending post first means calls less than 200 ms apart run the task only
        // once, 200 ms after the last call.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 200);
    }

    // shows the empty placeholder only while there are no saved videos
    public void updateEmptyState() {
        // Returns before the view exists, or when no refresh was requested.
        if (rootView == null || !pendingRefresh) {
            return;
        }
        pendingRefresh = false;
        // GONE hides the placeholder, taking up no space, when at least one saved video exists;
        // VISIBLE shows it when the list is empty.
        int visibility = StatusDataStore.getInstance().getList("savedVideo").size() > 0 ? View.GONE : View.VISIBLE;
        if (rootView.findViewById(R.id.none_data).getVisibility() != visibility) {
            rootView.findViewById(R.id.none_data).setVisibility(visibility);
        }
    }
}
