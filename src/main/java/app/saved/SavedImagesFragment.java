/*
 * Shows the saved-images tab: it inflates its layout, wires a how-to-use button and a
 * pull-to-refresh control, and shows an empty-state view while the savedImage list in
 * StatusDataStore is empty. scheduleRefresh debounces requests through a Handler, so the
 * DelayedTask runs once, 200 ms after the last call. The fragment registers on EventBus in
 * onViewCreated and stays registered until onDestroy. On updateSavedFinished, which
 * SavedMediaFragment and SavedDataObserver post, it turns off the refresh spinner.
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import refresh.StatusRefreshListener;
import app.tasks.DelayedTask;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

public class SavedImagesFragment extends BaseFragment {
    public static final int DEFAULT_MODE;

    /**
     * Created lazily on the first scheduleRefresh; the no-argument Handler binds to the calling
     * thread's Looper, so that call must come from a thread that has one, such as the main thread.
     */
    public Handler handler;
    /**
     * Kept and reused so removeCallbacks can cancel the copy posted by the previous call.
     */
    public DelayedTask refreshRunnable;
    public View fragmentView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Gate for updateEmptyView, which does nothing until this is true and resets it after one
     * update.
     */
    public boolean needsUpdate = false;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_saved_images, viewGroup, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This pairs with the registration made in onViewCreated, so the subscription spans view
        // rebuilds until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A no-op unless needsUpdate has been set since the last update.
        updateEmptyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        fragmentView = view;
        view.findViewById(R.id.openHowToUse).setOnClickListener(new ActionClickListener(this, 6));
        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefresh = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(new StatusRefreshListener(20));
        swipeRefresh.setColorSchemeResources(R.color.primary);
        // Registered only after swipeRefresh is assigned, because the event handler uses it.
        // A view made again for the same fragment finds it still registered from the last one.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final String getScreenName() {
        return "SavedImagesFragment";
    }

    public final void scheduleRefresh() {
        // Called by SavedDataObserver whenever the savedImage list changes.
        if (handler == null) {
            handler = new Handler();
        }
        if (refreshRunnable == null) {
            refreshRunnable = new DelayedTask(1, this, true);
        }
        // Collapse bursts of refresh requests into one run after 200 ms.
        handler.removeCallbacks(refreshRunnable);
        // Example: calls at 0 ms and 150 ms leave a single run at 350 ms.
        handler.postDelayed(refreshRunnable, 200L);
    }

    public final void updateEmptyView() {
        // Skipped before onViewCreated has stored the view.
        if (fragmentView != null) {
            if (needsUpdate) {
                needsUpdate = false;
                // The empty view shows only when the saved image list is empty.
                int visibility = View.VISIBLE;
                // Example: three saved images give GONE; an empty list keeps VISIBLE.
                if (StatusDataStore.getInstance().getList("savedImage").size() > 0) {
                    visibility = View.GONE;
                }
                // Visibility is written only when it differs, which avoids a redundant layout
                // pass.
                if (fragmentView.findViewById(R.id.none_data).getVisibility() != visibility) {
                    fragmentView.findViewById(R.id.none_data).setVisibility(visibility);
                }
            }
        }
    }

    @Subscribe
    public void onMessageEvent(StringHolder stringHolder) {
        // Every other event name is ignored.
        if ((stringHolder.name.equals("updateSavedFinished"))) {
            swipeRefresh.setRefreshing(false);
        }
    }
}
