/*
 * Turns a swipe-to-refresh gesture into an EventBus post of a StringHolder message. The host pages
 * receive that message through their own subscriptions and reload.
 */
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.demoapplication.common.StringHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Pull-to-refresh on a list page asks its host to reload: roles 20 and 21 (saved image and video
 * pages) the saved lists, roles 22 to 25 (status image and video pages) the statuses.
 */
public final class StatusRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int role;

    public StatusRefreshListener(int role) {
        this.role = role;
    }

    @Override
    public final void onRefresh() {
        switch (this.role) {
            case 20:
            case 21:
                EventBus.getDefault().post(new StringHolder("updateSavedData"));
                return;
            // Every role other than 20 and 21 lands here, so a new role reloads the statuses
            // unless it is added to the cases above.
            default:
                EventBus.getDefault().post(new StringHolder("updateStatusData"));
        }
    }
}
