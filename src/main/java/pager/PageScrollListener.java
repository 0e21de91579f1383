/*
 * Keeps PlayerActivity's paging state in step with a snapping RecyclerView pager. It writes
 * position, pageChanged, onAdPage and currentMedia straight into the activity, then calls the
 * activity's counter, button and arrow updaters, which read the fields just set. The order matters
 * because adjustCounter compares against the old position.
 */
package pager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.demoapplication.pages.player.AdItem;
import com.example.demoapplication.pages.player.ImageItem;
import com.example.demoapplication.pages.player.ListItem;
import com.example.demoapplication.pages.player.PlayerActivity;
import com.example.demoapplication.pages.player.VideoItem;

/**
 * Role 1 follows the player's pager. When a scroll settles on a new page it moves the page
 * counter, records the page, and updates the current item: an ad page only sets onAdPage and hides
 * the bottom bar; a media page becomes currentMedia with its Save/Saved/Delete buttons. The
 * previous/next arrows follow the page.
 */
public final class PageScrollListener extends RecyclerView.OnScrollListener {
    public final PlayerActivity activity;
    public final int role;

    public PageScrollListener(PlayerActivity activity, int role) {
        this.activity = activity;
        this.role = role;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only a stopped scroll is handled; during a drag or fling the visible page is still
        // changing.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // The page the snap settled on; a neighbour may still be laid out beside it.
        int page = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        // NO_POSITION means no item is fully visible yet. An unchanged page means the scroll
        // settled back where it started, so nothing is updated twice.
        if (page == RecyclerView.NO_POSITION || page == activity.position) {
            return;
        }
        // The direction is judged before position is overwritten: going from page 3 to 4 passes
        // true, and from 4 to 3 passes false.
        activity.adjustCounter(page > activity.position);
        activity.position = page;
        activity.pageChanged = true;
        ListItem item = activity.pagerAdapter.getItem(page);
        activity.onAdPage = item instanceof AdItem;
        activity.bottomBar.setVisibility(activity.onAdPage ? View.INVISIBLE : View.VISIBLE);
        if (!activity.onAdPage) {
            // Only video and image pages carry a file; any other non-ad item leaves currentMedia
            // null.
            activity.currentMedia = item instanceof VideoItem ? ((VideoItem) item).file
                    : item instanceof ImageItem ? ((ImageItem) item).file : null;
            activity.updateActionButtons(activity.mediaName, activity.currentMedia);
        }
        // The arrows are updated on ad pages as well, because this call sits outside the
        // media-only branch.
        activity.updateNavArrows(page);
    }
}
