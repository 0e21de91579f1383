/*
 * Swipe-to-refresh listener that posts a StringHolder carrying its StatusListFragment's eventName
 * on the default EventBus; StatusFragment subscribes to that name and reloads statuses.
 */
package app.status;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.demoapplication.common.StringHolder;

import org.greenrobot.eventbus.EventBus;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final StatusListFragment fragment;

    public RefreshListener(StatusListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Both kinds post the same event; kind only records which of the page's two swipe layouts
        // the listener was set on.
        switch (kind) {
            case 0: {
                EventBus.getDefault().post(new StringHolder(fragment.eventName));
                return;
            }
            default: {
                EventBus.getDefault().post(new StringHolder(fragment.eventName));
                return;
            }
        }
    }
}
