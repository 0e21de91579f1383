/*
 * A status page that shows one StatusDataStore list, chosen by dataName, inside two
 * swipe-to-refresh layouts. newInstance packs the layout, data key, tag and the fixed start and
 * end event names into arguments, and onCreate reads them back. Swipes on either layout post
 * eventName, which StatusFragment turns into a load; the end event stops both spinners.
 * updateGroupVisibility shows the help layout only when the list is empty, and acts only once per
 * set needsGroupUpdate flag while resumed.
 */
package app.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.demoapplication.common.BaseFragment;
import com.example.demoapplication.common.StatusDataStore;
import com.example.demoapplication.common.StringHolder;

import clicks.ActionClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

public class StatusListFragment extends BaseFragment {
    public static final int DEFAULT_STATE = 0;

    /**
     * Defaults hold only when the fragment has no arguments; onCreate overwrites them otherwise.
     */
    public int layoutRes = 0;
    public String eventName = "";
    public String endEventName = "";
    public String dataName = "";
    public SwipeRefreshLayout swipeRefresh;
    public SwipeRefreshLayout swipeRefreshHelp;
    /**
     * StatusFragment finds restored pages by this value, and it is also returned as the screen
     * name.
     */
    public String tag = "bPageFragment";
    /**
     * One-shot request for updateGroupVisibility, set by StatusFragment and cleared when acted on.
     */
    public boolean needsGroupUpdate = false;
    public View rootView;

    public static StatusListFragment newInstance(int layoutRes, String dataName, String tag){
        StatusListFragment instance = new StatusListFragment();
        // Values go into arguments so the framework hands them back when it recreates the
        // fragment, where plain fields would be lost.
        Bundle args = new Bundle();
        args.putInt("layout", layoutRes);
        args.putString("eventName", "updateBStatusData");
        args.putString("endEventName", "updateBStatusFinished");
        args.putString("dataName", dataName);
        args.putString("TAG", tag);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments the field defaults stay.
        if (args != null) {
            layoutRes = args.getInt("layout");
            eventName = args.getString("eventName");
            endEventName = args.getString("endEventName");
            dataName = args.getString("dataName");
            tag = args.getString("TAG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onViewCreated; this is its matching release.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Has an effect only if a request was left pending while the page was not resumed.
        updateGroupVisibility();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = view;
        view.findViewById(R.id.openWA).setOnClickListener(new ActionClickListener(this, 3));

        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this, 0));
        swipeRefresh.setColorSchemeResources(R.color.primary);

        swipeRefreshHelp = view.findViewById(R.id.swipe_refresh_help);
        swipeRefreshHelp.setOnRefreshListener(new RefreshListener(this, 1));
        swipeRefreshHelp.setColorSchemeResources(R.color.primary);

        // Registered only once the view exists, because the handler uses both swipe layouts.
        // A view made again for the same fragment finds it still registered from the last one.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public String getScreenName() {
        return tag;
    }

    public void updateGroupVisibility(){
        // The flag is cleared before the list is checked, so a second call does nothing until it
        // is set again.
        if (isResumed() && needsGroupUpdate){
            needsGroupUpdate = false;
            // Example: an empty list shows the help layout, while three items hide it; the early
            // returns skip a visibility already in the target state.
            if (StatusDataStore.getInstance().getList(dataName).size() > 0){
                if (swipeRefreshHelp.getVisibility() == View.GONE)
                    return;
                swipeRefreshHelp.setVisibility(View.GONE);
            } else {
                if (swipeRefreshHelp.getVisibility() == View.VISIBLE)
                    return;
                swipeRefreshHelp.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe
    public void onMessageEvent(StringHolder stringHolder) {
        // Only the end event stops both spinners; any other name is ignored.
        if (stringHolder.name.equals(endEventName)) {
            swipeRefresh.setRefreshing(false);
            swipeRefreshHelp.setRefreshing(false);
        }
    }
}
