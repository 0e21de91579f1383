/*
 * Shows the video page, which mirrors the image page but reads the store's video list instead. The
 * host sets pendingRefresh and calls updateHelpVisibility, which changes the help panel only while
 * this fragment is resumed. Both refresh spinners stop when "updateStatusFinished" arrives over
 * EventBus. The subscription is made once in onViewCreated and removed in onDestroy.
 */
package app.statusui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.demoapplication.common.BaseFragment;
import com.example.demoapplication.common.StringHolder;

import clicks.ActionClickListener;

import refresh.StatusRefreshListener;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StatusVideoFragment extends BaseFragment {

    public static final int UNUSED_FLAG = 0;
    public View rootView;
    public SwipeRefreshLayout videoRefresh;
    public SwipeRefreshLayout helpRefresh;
    /**
     * Raised by the host and cleared only when the help-panel check really runs.
     */
    public boolean pendingRefresh = false;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_status_video, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any change that arrived while the fragment was paused takes effect here.
        updateHelpVisibility();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        rootView.findViewById(R.id.openWA).setOnClickListener(new ActionClickListener(this, 9));

        // The list and the help panel each have their own refresh layout, so a pull on either one
        // is handled.
        videoRefresh = view.findViewById(R.id.swipe_refresh);
        videoRefresh.setOnRefreshListener(new StatusRefreshListener(24));
        videoRefresh.setColorSchemeResources(R.color.primary);

        helpRefresh = view.findViewById(R.id.swipe_refresh_help);
        helpRefresh.setOnRefreshListener(new StatusRefreshListener(25));
        helpRefresh.setColorSchemeResources(R.color.primary);

        // This registration is undone in onDestroy().
        // A view made again for the same fragment finds it still registered from the last one.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final String getScreenName() {
        return "StatusVideoFragment";
    }


    public final void updateHelpVisibility() {
        // The help view changes only when this check passes and a refresh is pending. Otherwise
        // pendingRefresh stays set for the next onResume().
        boolean visible = isResumed();

        // Example: the fragment is resumed with a pending refresh. An empty video list shows the
        // help panel; 2 videos hide it.
        if (visible && pendingRefresh) {
            pendingRefresh = false;

            boolean statusIsEmpty = com.example.demoapplication.common.StatusDataStore.getInstance().getList("statusVideo").size() <= 0;

            if (statusIsEmpty) {
                // Show status help
                if (helpRefresh.getVisibility() == View.VISIBLE) {
                    return;
                }
                helpRefresh.setVisibility(View.VISIBLE);
            } else {
                if (helpRefresh.getVisibility() == View.GONE) {
                    // Returning early only avoids a setVisibility call that would change nothing;
                    // the pending flag is already cleared.
                    return;
                }
                helpRefresh.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe
    public void onMessageEvent(StringHolder s) {
        // Stops both spinners whether the pull came from the list or from the help panel.
        if (s.name.equals("updateStatusFinished")) {
            videoRefresh.setRefreshing(false);
            helpRefresh.setRefreshing(false);
        }
    }

}
