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
import androidx.emoji2.text.n_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.n0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.compat.ReceiverCompat;
import app.core.ActionReceiver;
import app.core.ShareResultHandler;
import app.events.EventHandler;
import app.events.MessageBus;
import app.log.AppLog;
import app.status.PurchaseListener;
import app.status.TabValueListener;
import app.tabs.TabMediator;
import app.ui.TabFragmentAdapter;

import com.example.demoapplication.Ads.BillingManager;
import com.example.demoapplication.common.CallbackConsumer;
import com.example.demoapplication.common.MediaListAdapter;
import com.example.demoapplication.common.StatusDataStore;
import com.example.demoapplication.common.StringHolder;
import com.example.demoapplication.common.TaggedWrapper;
import com.example.demoapplication.common.TaskRunnable;
import com.example.demoapplication.pages.player.PlayerTask;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

/**
 * Host for the saved images and videos tabs. It owns the selection state, the data-store
 * listeners, the broadcast receiver and the deferred-refresh flags.
 */
public class SavedMediaFragment extends Fragment {
    public static final int DEFAULT_MODE;

    public SavedVideoFragment videosFragment;
    public SavedImagesFragment imagesFragment;
    public MediaListAdapter videoAdapter;
    public MediaListAdapter imageAdapter;
    /**
     * The empty string means nothing is selected; refreshes and tab switches check for it.
     */
    public String selectedItem = "";
    /**
     * Drained and replaced in C when the view is torn down.
     */
    public ArrayList cleanupTasks = new ArrayList();
    public View rootView;
    /**
     * Set when a full refresh could not run. On resume it takes the place of the per-list flags
     * below.
     */
    public boolean pendingRefresh;
    public n0_2 backPressedCallback;
    public ActionReceiver receiver;
    public Group selectGroup;
    /**
     * Set by the lifecycle and read by observers; it gates immediate loads.
     */
    public final AtomicBoolean paused = new AtomicBoolean(false);
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final ShareResultHandler handler = new ShareResultHandler(this, Looper.getMainLooper(), 4);
    public final SavedDataObserver mediaChangeObserver = new SavedDataObserver(this, 0);
    public final SavedDataObserver initObserver = new SavedDataObserver(this, 1);
    public boolean pendingVideoRefresh;
    public boolean pendingImageRefresh;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void A(Bundle bundle) {
        super.A(bundle);
        // Created disabled. Deleting or closing the selection disables it again.
        n0_2 callback = new n0_2(4, this, false);
        this.backPressedCallback = callback;
        OnBackPressedDispatcher dispatcher = O().k();
        n0_2 registeredCallback = this.backPressedCallback;
        dispatcher.b(registeredCallback);
        // Paired with the unregister in C.
        MessageBus.getDefault().register(this);
    }

    @Override
    public final View B(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_saved, viewGroup, false);
    }

    @Override
    public final void C() {
        Q = true;
        MessageBus.getDefault().unregister(this);
        // Undoes the listener registrations made in L, so the store stops calling this fragment
        // once its view is gone.
        StatusDataStore.getInstance().removeListener("deleteData", this.mediaChangeObserver);
        StatusDataStore.getInstance().removeListener("addData", this.mediaChangeObserver);
        StatusDataStore.getInstance().removeListener("initData", this.initObserver);
        this.cleanupTasks.forEach(new CallbackConsumer(this, 1));
        this.cleanupTasks = new ArrayList();
        // Unregistered here because L registers a new receiver every time the view is created.
        P().unregisterReceiver(this.receiver);
        this.receiver = null;
    }

    @Override
    public final void G() {
        Q = true;
        this.paused.set(true);
    }

    @Override
    public final void H() {
        Q = true;
        this.paused.set(false);
        ((TextView) k().findViewById(R.id.header_title)).setText(R.string.app);
        // Apply refreshes that arrived while the fragment was not visible.
        if (pendingRefresh) {
            refreshSavedData();
        } else {
            if (pendingImageRefresh && imageAdapter != null) {
                imageAdapter.reloadData("savedImage");
            }
            if (pendingVideoRefresh && videoAdapter != null) {
                videoAdapter.reloadData("savedVideo");
            }
        }
        // All three flags are cleared even when an adapter was null, so such reloads are dropped,
        // not retried.
        pendingVideoRefresh = false;
        pendingImageRefresh = false;
        pendingRefresh = false;
    }

    @Override
    public final void L(View view, Bundle bundle) {
        // Reattach to child fragments restored by the fragment manager.
        for (Fragment fragment : (List<Fragment>) l().c.p()) {
            if (fragment instanceof SavedImagesFragment) {
                imagesFragment = (SavedImagesFragment) fragment;
                // A restored child still holds the helper of its previous host, so it gets a new
                // one bound to this instance.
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
        // Created only when nothing was restored, so the pager never holds two copies of a tab.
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
        viewPager.setAdapter(new TabFragmentAdapter(this, l(), this.a0_3, fragments, 1));
        tabLayout.a(new SavedTabListener(this));
        int[] tabLayouts = {R.layout.tab_image, R.layout.tab_video};
        new TabMediator(tabLayout, viewPager, new TabValueListener(tabLayouts, 1)).attach();
        refreshSavedData();
        StatusDataStore.getInstance().addListener("deleteData", this.mediaChangeObserver);
        StatusDataStore.getInstance().addListener("addData", this.mediaChangeObserver);
        StatusDataStore.getInstance().addListener("initData", this.initObserver);
        view.findViewById(R.id.helpButtonSd).setOnClickListener(new SavedMenuClickListener(this, 0));
        view.findViewById(R.id.moreRepost).setOnClickListener(new SavedMenuClickListener(this, 1));
        view.findViewById(R.id.moreShare).setOnClickListener(new SavedMenuClickListener(this, 2));
        view.findViewById(R.id.moreDelete).setOnClickListener(new SavedMenuClickListener(this, 3));
        view.findViewById(R.id.moreClose).setOnClickListener(new SavedMenuClickListener(this, 4));
        selectGroup = view.findViewById(R.id.moreSelectGroup);
        ActionReceiver manager = new ActionReceiver(this, 7);
        IntentFilter intentFilter = new IntentFilter(p().getString(R.string.autoMediaSaved));
        try {
            // API 34 and up requires an export flag on context-registered receivers, so that path
            // goes through ReceiverCompat.
            if (Build.VERSION.SDK_INT > 33) {
                ReceiverCompat.registerReceiver(P(), manager, intentFilter);
            } else {
                P().registerReceiver(manager, intentFilter);
            }
        } catch (Exception e) {
            AppLog.logError(e);
        }
        receiver = manager;
        // Purchase acknowledgements are observed only while the user is not VIP.
        if (!BillingManager.isVip) {
            BillingManager.getInstance(k().getApplication()).acknowledgedPurchases.d(q(), new PurchaseListener(1, this));
        }
    }

    /**
     * Leaves selection mode by clearing selectedItem, disabling the back callback and hiding the
     * selection bar. It then starts the background task for the given item.
     */
    public final void deleteItem(String str) {
        selectedItem = "";
        backPressedCallback.a(false);
        selectGroup.setVisibility(View.GONE);
        TaskRunnable taskRunnable = new TaskRunnable(3, this, str);
        ((ExecutorService) TaggedWrapper.getInstance().executor).execute(taskRunnable);
    }

    /**
     * Each call builds a new adapter over the store's "savedImage" list, replacing the one the
     * observers reload.
     */
    public final void setupImageList() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager();
        staggeredGridLayoutManager.f1();
        imageAdapter = new MediaListAdapter(P(), StatusDataStore.getInstance().getList("savedImage"), "savedImage", R.layout.item_video_image_saved);
        RecyclerView recyclerView = imagesFragment.S.findViewById(R.id.saved_image_list);
        // Without an item animator, whole-list reloads do not animate every cell.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(imageAdapter);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        MediaListAdapter mediaListAdapter = imageAdapter;
        // Posted, so it runs on a later main-loop turn after this setup returns.
        recyclerView.post(new n_2(this, mediaListAdapter, "savedImage", 17));
    }

    /**
     * Mirrors setupImageList for "savedVideo" and the video list.
     */
    public final void setupVideoList() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager();
        staggeredGridLayoutManager.f1();
        videoAdapter = new MediaListAdapter(P(), StatusDataStore.getInstance().getList("savedVideo"), "savedVideo", R.layout.item_video_image_saved);
        RecyclerView recyclerView = videosFragment.S.findViewById(R.id.saved_video_list);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(videoAdapter);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        MediaListAdapter mediaListAdapter = videoAdapter;
        recyclerView.post(new n_2(this, mediaListAdapter, "savedVideo", 17));
    }

    public final void refreshSavedData() {
        // While an item is selected the lists are not reloaded. "updateSavedFinished" is still
        // posted so the refresh spinner stops.
        if (!selectedItem.equals("")) {
            MessageBus.getDefault().post(new StringHolder("updateSavedFinished"));
            return;
        }
        // Load now unless paused or a load is already running; otherwise retry on resume.
        if (!paused.get() && !loading.get()) {
            // A second call while loading is true only marks pendingRefresh.
            loading.set(true);
            PlayerTask task = new PlayerTask(this, 2);
            ((ExecutorService) TaggedWrapper.getInstance().executor).execute(task);
        } else {
            pendingRefresh = true;
        }
    }

    @EventHandler
    public void onMessageEvent(StringHolder stringHolder) {
        if (stringHolder.name.equals("updateSavedData")) {
            refreshSavedData();
        }
    }
}
