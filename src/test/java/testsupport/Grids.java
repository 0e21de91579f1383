/*
 * Reads and drives the main screen's UI in tests: fragments, tab titles, media grids, selection
 * marks and pull-to-refresh. grid forces a fixed 480×800 layout so a RecyclerView has child views,
 * and loaded repeats that layout inside AppStart.runUntil until the adapter reaches a row count.
 * pull combines touch events, manual drawing and stepped looper time. It watches the app's shared
 * pool from TaggedWrapper to decide when the looper clock may move.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.demoapplication.common.TaggedWrapper;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

/** The user's view of the main screen's tabs and media grids (status and saved pages): cells, taps, pull-to-refresh. */
public final class Grids {

    private Grids() {
    }

    /** The activity's first fragment of that class (e.g. a main-screen tab). */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Only fragments added directly to the activity's manager are searched, not child
        // fragments; the first match in the manager's order wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view of the activity's first fragment of that class. */
    public static View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        // requireView throws if the fragment has no view yet.
        return fragment(activity, type).requireView();
    }

    /** The main screen's tab titles, in order. */
    public static List<String> titles(Activity main) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab is expected to have a custom view holding tabTitle; a tab without one
            // throws a NullPointerException.
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tabTitle)).getText().toString());
        }
        return titles;
    }

    /** The grid of that id under root, laid out on a phone-sized screen so its cells exist. */
    public static RecyclerView grid(View root, int id) {
        RecyclerView grid = root.findViewById(id);
        // Each call measures and lays out again, so the children reflect any adapter change since
        // the previous call.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return grid;
    }

    /** The grid of that id under root, laid out once the pool's loading has given it that many rows. */
    public static RecyclerView loaded(View root, int id, int rows) {
        // The count covers every adapter row, ad rows included, and must match exactly. A list
        // that stays longer or shorter fails after 15 s.
        AppStart.runUntil(() -> grid(root, id).getAdapter().getItemCount() == rows, "the list shows " + rows + " rows");
        return grid(root, id);
    }

    /** The cell of the grid's n-th media item (ad rows have no cover), in the order shown. */
    public static View cell(RecyclerView grid, int n) {
        for (int i = 0, left = n; i < grid.getChildCount(); i++) {
            // Only laid-out children with a cover count, and the post-decrement picks the n-th of
            // them. For n = 1, the first media child takes left from 1 to 0 without matching, and
            // the second matches at 0. Items scrolled out of the 800-px layout are never found.
            if (grid.getChildAt(i).findViewById(R.id.cover_image) != null && left-- == 0) return grid.getChildAt(i);
        }
        throw new AssertionError("no media cell " + n);
    }

    /**
     * Whether the view of that id under root is VISIBLE. INVISIBLE and GONE both give false, and
     * an id not found under root throws.
     */
    public static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Whether the cell's select box shows the checked mark (in selection mode). */
    public static boolean checked(View cell) {
        // The comparison uses the resource the drawable was created from, so it only recognises a
        // mark set from R.drawable.ic_selected.
        return shadowOf(((ImageView) cell.findViewById(R.id.selectBut)).getDrawable()).getCreatedFromResId() == R.drawable.ic_selected;
    }

    /**
     * A finger pulling the SwipeRefreshLayout down; the spinner is drawn until it has stopped (its
     * refresh listener runs when it settles, as on a device; the reload then stops it). As on a
     * device, the view's animation runs as it is drawn and tells the view when it ends (Robolectric
     * otherwise runs it on its own and never does), the looper's clock moves only while the app's
     * pool is idle, and Choreographer waits for the clock (else each of the spinner's frames moves
     * it). The pull fails when it took the 1 s after a new file in which the new-status broadcast
     * comes.
     */
    public static void pull(SwipeRefreshLayout swipeRefresh) {
        // t is the looper's uptime at the start. The gesture's event times are computed from t (up
        // to t + 700) and do not move the clock, so took measures only the waiting below.
        long t = SystemClock.uptimeMillis();
        // Both switches are restored in finally, even when the pull fails, so later code gets
        // Robolectric's defaults back.
        ShadowView.setUseRealViewAnimations(true);
        ShadowChoreographer.setPaused(true);
        try {
            swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
            // The finger moves from y = 10 to 600 in steps of 30 px, twenty moves in all, then
            // lifts at 600.
            for (int y = 30; y <= 600; y += 30) swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
            swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
            // An off-screen bitmap the size of the grid's forced layout gives draw a surface.
            Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
            // Both are private fields of the View and SwipeRefreshLayout classes, read by
            // reflection.
            Object attachInfo = ReflectionHelpers.getField(swipeRefresh, "mAttachInfo");
            View spinner = ReflectionHelpers.getField(swipeRefresh, "mCircleView");
            // The pool's value is taken to be a ThreadPoolExecutor.
            ThreadPoolExecutor pool = (ThreadPoolExecutor) TaggedWrapper.getInstance().value;
            // The loop ends only when the layout is no longer refreshing and the spinner has no
            // animation left.
            for (long end = System.currentTimeMillis() + 15000; swipeRefresh.isRefreshing() || spinner.getAnimation() != null; ) {
                if (System.currentTimeMillis() > end) throw new AssertionError("Waited 15 s in vain until the pulled list is reloaded");
                // Robolectric draws no frames: set the frame's drawing time, by which the spinner moves.
                ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
                swipeRefresh.draw(canvas);
                // While the pool has running or queued work, the looper runs its due messages
                // without advancing the clock, and 10 ms of real time pass. Otherwise the clock
                // steps 10 ms.
                if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(10);
                } else {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                }
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        } finally {
            ShadowChoreographer.setPaused(false);
            ShadowView.setUseRealViewAnimations(false);
        }
        long took = SystemClock.uptimeMillis() - t;
        // Only the 10 ms idle steps move the clock, so took counts those steps. For example, 100
        // idle rounds give 1000 ms and fail.
        if (took >= 1000) throw new AssertionError("The pull took " + took + " ms: a new-status broadcast may have reloaded the list");
    }
}
