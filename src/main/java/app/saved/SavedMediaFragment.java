/*
 * Hosts the saved-media screen: a ViewPager2 with an image tab and a video tab, each backed by a
 * MediaListAdapter over the savedImage or savedVideo list in StatusDataStore, plus a selection bar
 * for repost, share, delete and close. Full loads run on the shared ExecutorService from
 * TaggedWrapper and are gated by the paused and loading flags. Store changes arrive through the
 * two SavedDataObserver fields, added in onViewCreated and removed in onDestroy. Requests that
 * come in while the fragment is paused are kept in pendingRefresh and the two per-list flags, and
 * onResume replays them. The fragment is registered on EventBus from onCreate until onDestroy.
 */
package app.saved;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.Group;
import app.utils.MultiRoleTask;
import androidx.fragment.app.Fragment;
import app.ui.ScreenBackCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import androidx.core.content.ContextCompat;
import handlers.StatusReceiver;
import handlers.SelectionDoneHandler;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import analytics.EventLogger;
import app.status.PurchaseListener;
import app.status.TabValueListener;
import com.google.android.material.tabs.TabLayoutMediator;
import app.ui.TabFragmentAdapter;

import com.example.demoapplication.Ads.BillingManager;
import com.example.demoapplication.common.CallbackConsumer;
import com.example.demoapplication.common.MediaListAdapter;
import com.example.demoapplication.common.StatusDataStore;
import com.example.demoapplication.common.StringHolder;
import com.example.demoapplication.common.TaggedWrapper;
import com.example.demoapplication.common.TaskRunnable;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

public class SavedMediaFragment extends Fragment {
    public static final int DEFAULT_MODE;

    public SavedVideoFragment videosFragment;
    public SavedImagesFragment imagesFragment;
    public MediaListAdapter videoAdapter;
    public MediaListAdapter imageAdapter;
    /**
     * The empty string means nothing is selected; any other value makes refreshSavedData skip
     * loading and makes leaving a tab reset the selection.
     */
    public String selectedItem = "";
    /**
     * In onDestroy each element is passed to a CallbackConsumer, and the list is then replaced
     * with an empty one.
     */
    public ArrayList cleanupTasks = new ArrayList();
    public View rootView;
    /**
     * Set by refreshSavedData when it cannot start a load; onResume clears it and retries.
     */
    public boolean pendingRefresh;
    public ScreenBackCallback backPressedCallback;
    public StatusReceiver receiver;
    public Group selectGroup;
    /**
     * True between onPause and onResume; SavedDataObserver also reads it to decide whether to
     * defer reloads.
     */
    public final AtomicBoolean paused = new AtomicBoolean(false);
    /**
     * Set before a load task is submitted; while it is true, further requests only set
     * pendingRefresh.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Bound to the main Looper and handed to the repost, share and delete tasks so their results
     * come back on the UI thread.
     */
    public final SelectionDoneHandler handler = new SelectionDoneHandler(this, Looper.getMainLooper(), 4);
    public final SavedDataObserver mediaChangeObserver = new SavedDataObserver(this, 0);
    public final SavedDataObserver initObserver = new SavedDataObserver(this, 1);
    /**
     * The two per-list flags are set only by the index-0 observer and cleared together in
     * onResume.
     */
    public boolean pendingVideoRefresh;
    public boolean pendingImageRefresh;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ScreenBackCallback callback = new ScreenBackCallback(4, this, false);
        this.backPressedCallback = callback;
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        ScreenBackCallback registeredCallback = this.backPressedCallback;
        // Bound to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed.
        dispatcher.addCallback(this, registeredCallback);
        // Registered once per instance here, unlike the child tab, which registers when its view
        // is created.
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_saved, viewGroup, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removal passes the same final observer instances that onViewCreated added.
        StatusDataStore.getInstance().removeListener("deleteData", this.mediaChangeObserver);
        StatusDataStore.getInstance().removeListener("addData", this.mediaChangeObserver);
        StatusDataStore.getInstance().removeListener("initData", this.initObserver);
        this.cleanupTasks.forEach(new CallbackConsumer(this, 1));
        this.cleanupTasks = new ArrayList();
        // L replaces the receiver each time the view is made; the last one is unregistered here.
        requireContext().unregisterReceiver(this.receiver);
        // Nulled so that the receiver is not unregistered a second time.
        this.receiver = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.paused.set(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Cleared before the replay below, because refreshSavedData would otherwise only set
        // pendingRefresh again.
        this.paused.set(false);
        ((TextView) getActivity().findViewById(R.id.header_title)).setText(R.string.app);
        // Apply refreshes that arrived while the fragment was not visible.
        if (pendingRefresh) {
            // Cleared first: a load still running makes refreshSavedData mark it again.
            pendingRefresh = false;
            refreshSavedData();
        } else {
            // Reached only when no full refresh was pending; a pending full refresh runs
            // refreshSavedData instead of these per-list reloads.
            if (pendingImageRefresh && imageAdapter != null) {
                imageAdapter.reloadData("savedImage");
            }
            if (pendingVideoRefresh && videoAdapter != null) {
                videoAdapter.reloadData("savedVideo");
            }
        }
        // Both list flags are cleared even when an adapter was null, so such reloads are dropped,
        // not retried.
        pendingVideoRefresh = false;
        pendingImageRefresh = false;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Reattach to child fragments restored by the fragment manager.
        for (Fragment fragment : (List<Fragment>) getChildFragmentManager().getFragments()) {
            if (fragment instanceof SavedImagesFragment) {
                imagesFragment = (SavedImagesFragment) fragment;
                // Restored children get helper indices 0 and 1, new ones 2 and 3; SavedTabAction
                // maps both pairs to the same list setup.
                imagesFragment.helper = new SavedTabAction(this, 0);
            }
            if (fragment instanceof SavedVideoFragment) {
                videosFragment = (SavedVideoFragment) fragment;
                videosFragment.helper = new SavedTabAction(this, 1);
            }
        }

        rootView = view;
        TabLayout tabLayout = view.findViewById(R.id.saved_tabLayout);
        ViewPager2 viewPager = view.findViewById(R.id.saved_viewPager);
        ArrayList fragments = new ArrayList();
        // A child is created only when none was restored above.
        if (imagesFragment == null) {
            imagesFragment = new SavedImagesFragment();
            imagesFragment.helper = new SavedTabAction(this, 2);
        }
        fragments.add(imagesFragment);
        if (videosFragment == null) {
            videosFragment = new SavedVideoFragment();
            videosFragment.helper = new SavedTabAction(this, 3);
        }
        fragments.add(videosFragment);
        // Page order is image then video, and tabLayouts below must keep the same order.
        viewPager.setAdapter(new TabFragmentAdapter(this, getChildFragmentManager(), getLifecycle(), fragments, 1));
        tabLayout.addOnTabSelectedListener(new SavedTabListener(this));
        int[] tabLayouts = {R.layout.tab_image, R.layout.tab_video};
        new TabLayoutMediator(tabLayout, viewPager, new TabValueListener(tabLayouts, 1)).attach();
        // The initial load starts before the store listeners are attached.
        refreshSavedData();
        StatusDataStore.getInstance().addListener("deleteData", this.mediaChangeObserver);
        StatusDataStore.getInstance().addListener("addData", this.mediaChangeObserver);
        StatusDataStore.getInstance().addListener("initData", this.initObserver);
        // The indices select SavedMenuClickListener actions: 0 help, 1 repost, 2 share, 3 delete,
        // 4 close.
        view.findViewById(R.id.helpButtonSd).setOnClickListener(new SavedMenuClickListener(this, 0));
        view.findViewById(R.id.moreRepost).setOnClickListener(new SavedMenuClickListener(this, 1));
        view.findViewById(R.id.moreShare).setOnClickListener(new SavedMenuClickListener(this, 2));
        view.findViewById(R.id.moreDelete).setOnClickListener(new SavedMenuClickListener(this, 3));
        view.findViewById(R.id.moreClose).setOnClickListener(new SavedMenuClickListener(this, 4));
        selectGroup = view.findViewById(R.id.moreSelectGroup);
        // A view made again replaces the receiver registered for the last one.
        if (receiver != null) {
            requireContext().unregisterReceiver(receiver);
        }
        StatusReceiver manager = new StatusReceiver(this, 7);
        IntentFilter intentFilter = new IntentFilter(getResources().getString(R.string.autoMediaSaved));
        try {
            // From API 34 up, the receiver is registered as not exported through ContextCompat;
            // older releases use the plain call.
            if (Build.VERSION.SDK_INT > 33) {
                ContextCompat.registerReceiver(requireContext(), manager, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            } else {
                requireContext().registerReceiver(manager, intentFilter);
            }
        } catch (Exception e) {
            // A failed registration is only logged, and the receiver is still stored below.
            EventLogger.logException(e);
        }
        receiver = manager;
        if (!BillingManager.isVip) {
            // Purchases are observed only for non-VIP users, and only for as long as this view's
            // lifecycle lasts.
            BillingManager.getInstance(getActivity().getApplication()).acknowledgedPurchases.observe(getViewLifecycleOwner(), new PurchaseListener(1, this));
        }
    }

    /**
     * This clears the selection, disables the back callback and hides the bar before submitting a
     * TaskRunnable with the list name to the shared executor.
     */
    public final void resetSelection(String listName) {
        selectedItem = "";
        backPressedCallback.setEnabled(false);
        selectGroup.setVisibility(View.GONE);
        TaskRunnable taskRunnable = new TaskRunnable(3, this, listName);
        ((ExecutorService) TaggedWrapper.getInstance().value).execute(taskRunnable);
    }

    /**
     * Requires imagesFragment to have a view, since getView is dereferenced; the list is a
     * two-column vertical staggered grid with gap handling off.
     */
    public final void setupImageList() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        imageAdapter = new MediaListAdapter(requireContext(), StatusDataStore.getInstance().getList("savedImage"), "savedImage", R.layout.item_video_image_saved);
        RecyclerView recyclerView = imagesFragment.getView().findViewById(R.id.saved_image_list);
        // With the item animator removed, reloads redraw without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(imageAdapter);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        MediaListAdapter mediaListAdapter = imageAdapter;
        // Posted so the task runs on the UI thread after the adapter and layout manager are set.
        recyclerView.post(new MultiRoleTask(this, mediaListAdapter, "savedImage", 17));
    }

    /**
     * This mirrors setupImageList for the video tab, with the savedVideo list and the
     * saved_video_list view.
     */
    public final void setupVideoList() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        videoAdapter = new MediaListAdapter(requireContext(), StatusDataStore.getInstance().getList("savedVideo"), "savedVideo", R.layout.item_video_image_saved);
        RecyclerView recyclerView = videosFragment.getView().findViewById(R.id.saved_video_list);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(videoAdapter);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        MediaListAdapter mediaListAdapter = videoAdapter;
        recyclerView.post(new MultiRoleTask(this, mediaListAdapter, "savedVideo", 17));
    }

    public final void refreshSavedData() {
        // While a selection is active, no load starts, but updateSavedFinished is still posted so
        // the spinner stops.
        if (!selectedItem.equals("")) {
            EventBus.getDefault().post(new StringHolder("updateSavedFinished"));
            return;
        }
        // Load now unless paused or a load is already running; otherwise retry on resume.
        if (!paused.get() && !loading.get()) {
            // Example: a first call sets loading and submits the task; a second call before
            // loading is cleared only sets pendingRefresh.
            loading.set(true);
            com.example.demoapplication.pages.player.TaskRunnable task = new com.example.demoapplication.pages.player.TaskRunnable(this, 2);
            ((ExecutorService) TaggedWrapper.getInstance().value).execute(task);
        } else {
            pendingRefresh = true;
        }
    }

    @Subscribe
    public void onMessageEvent(StringHolder stringHolder) {
        // Triggered by an updateSavedData event; every other name is ignored.
        if (stringHolder.name.equals("updateSavedData")) {
            refreshSavedData();
        }
    }
}
