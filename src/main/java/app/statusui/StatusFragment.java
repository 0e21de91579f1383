/*
 * Runs the status screen, which has two tabs: one for images and one for videos. onViewCreated
 * connects the child fragments, the pager, the tabs, the click handlers and the data listeners.
 * onResume then decides whether to start a load, show the spinner or recheck the help panels.
 * updateStatuses hands a background task to a shared executor. It starts no new task while
 * updateInProgress is set. The image and video lists in StatusDataStore are shared by the
 * adapters, the loaders and the children's help checks. Every listener, receiver and EventBus
 * registration made during setup is removed in onDestroy.
 */
package app.statusui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import app.utils.MultiRoleTask;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.fragment.app.Fragment;
import app.ui.ScreenBackCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.demoapplication.Ads.BillingManager;
import com.example.demoapplication.common.CompositeHelper;
import com.example.demoapplication.common.MediaListAdapter;
import com.example.demoapplication.common.StatusDataStore;
import com.example.demoapplication.common.StringHolder;
import com.example.demoapplication.common.TaggedWrapper;
import com.example.demoapplication.common.WhatsAppStatusPaths;
import com.example.demoapplication.pages.player.TaskRunnable;
import com.google.android.material.tabs.TabLayout;

import access.AccessChecker;

import handlers.SelectionDoneHandler;
import handlers.StatusReceiver;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import media.MediaItem;

import app.status.PurchaseListener;
import app.status.StatusPagerAdapter;
import app.status.PermissionClickListener;
import app.status.TabValueListener;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

public class StatusFragment extends Fragment {

    /**
     * Set in onViewCreated. Its target is cast to SharedPreferences, so whatever CompositeHelper
     * wraps must be a SharedPreferences or the cast throws.
     */
    public CompositeHelper settings;
    /**
     * Refilled on each onViewCreated with the image fragment first and the video fragment second,
     * the same order as the tab layouts in tabCust.
     */
    public final ArrayList fragments = new ArrayList<>();
    public StatusImagesFragment imageFragment;
    public StatusVideoFragment videoFragment;
    public MediaListAdapter videoAdapter;
    public MediaListAdapter imageAdapter;
    public Group moreOptionsGroup;
    public ScreenBackCallback backPressedCallback;
    /**
     * resetSelection puts this back to the empty string when selection mode ends.
     */
    public String currentSelection = "";
    /**
     * A raw list of BroadcastReceiver objects. onDestroy casts each element back to
     * BroadcastReceiver before unregistering it.
     */
    public ArrayList receivers = new ArrayList();
    /**
     * Starts as true, so the first onResume that finds access granted calls updateStatuses.
     */
    public boolean updateRequested = true;
    public boolean isPaused = false;
    /**
     * updateStatuses sets this before it submits the task and will not submit again while it is
     * true.
     */
    public final AtomicBoolean updateInProgress = new AtomicBoolean(false);
    public View rootView;
    /**
     * Stays null unless the status directory exists when onCreate runs.
     */
    public Uri treeUri = null;
    /**
     * True only when the settings have no "status_yes_no" key yet.
     */
    public boolean showStatusPrompt = false;
    public boolean refreshVideos;
    public boolean refreshImages;
    /**
     * Records whether onResume showed the spinner, which happens only when both lists are empty
     * while the store is still loading.
     */
    public boolean loadingShown = false;

    public final SelectionDoneHandler mainHandler = new SelectionDoneHandler(this, Looper.getMainLooper(), 5);

    // 将监听器定义为类的实例变量
    public final DataChangeObserver addDataListener = new DataChangeObserver(this, 1);
    /**
     * One observer serves both "addData" and "deleteData". Both observers are held as fields so
     * that onDestroy() removes the same instances that onViewCreated() registered.
     */
    public final DataChangeObserver initDataListener = new DataChangeObserver(this, 0);
    public static final int UNUSED_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        backPressedCallback = new ScreenBackCallback(5, this, false);

        // The callback is registered with this fragment as its lifecycle owner, so the dispatcher
        // drops it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        if (WhatsAppStatusPaths.statusDirExists()) {
            treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
        }

        // This registration is undone in onDestroy(). Keep the two in step.
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_status, container, false
        );
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // addDataListener was added under both "addData" and "deleteData", so it has to be removed
        // under both keys.
        StatusDataStore.getInstance().removeListener("addData", addDataListener);
        StatusDataStore.getInstance().removeListener("deleteData", addDataListener);
        StatusDataStore.getInstance().removeListener("initData", initDataListener);

        // Every receiver registered in onViewCreated() is unregistered here. The list is then replaced, so a
        // later onDestroy() will not unregister the same receivers again.
        for (Object o : receivers) {
            BroadcastReceiver r = (BroadcastReceiver)o;
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(r);
        }
        receivers = new ArrayList();
    }

    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;
        ((TextView) getActivity().findViewById(R.id.header_title)).setText(R.string.app);
        // With access, one of three branches runs. If an update was requested, it starts and the
        // no-permission view is hidden. If the store is still loading, the spinner shows only when
        // both lists are empty: for example, 0 images and 3 videos gives showLoading(false) and
        // loadingShown false. Otherwise both children are asked to recheck their help panels.
        if (AccessChecker.hasAccess(requireContext())) {
            if (updateRequested) {
                updateStatuses();
                rootView.findViewById(R.id.noPermission).setVisibility(View.GONE);
            } else if (StatusDataStore.isLoading) {
                showLoading(StatusDataStore.getInstance().getList("statusImage").size() == 0 && StatusDataStore.getInstance().getList("statusVideo").size() == 0);
                loadingShown = StatusDataStore.getInstance().getList("statusImage").size() == 0 && StatusDataStore.getInstance().getList("statusVideo").size() == 0;
            } else {
                // The flag is set before the call so the child re-evaluates. If the child is not
                // resumed, the flag stays set and the child applies it in its own onResume.
                videoFragment.pendingRefresh = true;
                videoFragment.updateHelpVisibility();
                imageFragment.pendingRefresh = true;
                imageFragment.updateHelpVisibility();
            }
        } else {
            rootView.findViewById(R.id.noPermission).setVisibility(View.VISIBLE);
        }

        // The adapters stay null until loadImages or loadVideos runs, hence the null checks.
        if (refreshImages && imageAdapter != null) {
            imageAdapter.removeAds();
        }

        if (refreshVideos && videoAdapter != null) {
            videoAdapter.removeAds();
        }

        // Both flags are cleared on every resume, so each request to call removeAds is served at
        // most once.
        refreshVideos = false;
        refreshImages = false;
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        // Child fragments restored by the child manager are reused. They get a new ActionRunner
        // because the runner is built around this host instance.
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof StatusImagesFragment) {
                imageFragment = (StatusImagesFragment) fragment;
                imageFragment.helper = new ActionRunner(this, 0);
            }
            if (fragment instanceof StatusVideoFragment) {
                videoFragment = (StatusVideoFragment) fragment;
                videoFragment.helper = new ActionRunner(this, 1);
            }
        }
        rootView = view;

        TabLayout tabLayout = view.findViewById(R.id.status_tabLayout);
        final ViewPager2 viewPager = view.findViewById(R.id.status_viewPager);

        // Reuse restored child fragments, otherwise create them
        fragments.clear();
        if(imageFragment == null) {
            imageFragment = new StatusImagesFragment();
            imageFragment.helper = new ActionRunner(this, 2);
        }
        fragments.add(imageFragment);

        if (videoFragment == null) {
            videoFragment = new StatusVideoFragment();
            videoFragment.helper = new ActionRunner(this, 3);
        }
        fragments.add(videoFragment);


        StatusPagerAdapter adapter = new StatusPagerAdapter(this, getChildFragmentManager(), getLifecycle(), 1);
        viewPager.setAdapter(adapter);

        // The intent's "type" extra picks the starting page without animation. Page 0 is images
        // and page 1 is videos, following the order of fragments.
        if (requireActivity().getIntent() != null && requireActivity().getIntent().hasExtra("type")) {
            viewPager.setCurrentItem(requireActivity().getIntent().getIntExtra("type", 0), false);
        }

        tabLayout.addOnTabSelectedListener(new TabListener(this));

        // The order here must match fragments, or the tab headers would sit over the wrong pages.
        int[] tabCust = new int[]{R.layout.tab_image, R.layout.tab_video};

        new TabLayoutMediator(tabLayout, viewPager,
                new TabValueListener(tabCust, 2)).attach();

        // Built around this view and passed to the permission button listener.
        final app.ui.MultiRoleCallback refreshFun = new app.ui.MultiRoleCallback(21, this, view);
        view.findViewById(R.id.getPerm).setOnClickListener(new PermissionClickListener(
                this, refreshFun, 1));

        // These are removed in onDestroy(). The key strings must match exactly for the removal to find
        // them.
        StatusDataStore.getInstance().addListener("addData", addDataListener);
        StatusDataStore.getInstance().addListener("deleteData", addDataListener);
        StatusDataStore.getInstance().addListener("initData", initDataListener);

        view.findViewById(R.id.helpButtonSs).setOnClickListener(new ClickActionListener(this, 0));
        view.findViewById(R.id.moreDown).setOnClickListener(new ClickActionListener(this, 1));
        view.findViewById(R.id.moreRepost).setOnClickListener(new ClickActionListener(this, 2));
        view.findViewById(R.id.moreShare).setOnClickListener(new ClickActionListener(this, 3));
        view.findViewById(R.id.moreClose).setOnClickListener(new ClickActionListener(this, 4));
        // resetSelection hides this group, so resetSelection must not run before onViewCreated has
        // set it.
        moreOptionsGroup = view.findViewById(R.id.moreSelectGroup);

        // Kept in receivers so that onDestroy() can unregister it; a view made again keeps the first one.
        if (receivers.isEmpty()) {
            StatusReceiver receiver = new StatusReceiver(this, 8);
            String stringExtra = getResources().getString(R.string.newStatusBroadcast);
            IntentFilter intentFilter = new IntentFilter(stringExtra);
            Context context = requireContext();
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
            receivers.add(receiver);
        }

        settings = CompositeHelper.getInstance(requireContext());
        // Example: on a first install without the key, contains returns false and showStatusPrompt
        // becomes true.
        showStatusPrompt = !((SharedPreferences) settings.target).contains("status_yes_no");

        // Observed through the view lifecycle owner rather than the fragment, so the observer
        // stops when the view is destroyed and each new view adds its own.
        if(!BillingManager.isVip) {
            BillingManager.getInstance(getActivity().getApplication()).acknowledgedPurchases.observe(getViewLifecycleOwner(), new PurchaseListener(2, this));
        }
    }

    public final void showLoading(boolean show) {
        Group loadingGroup = rootView.findViewById(R.id.loadingGroup);
        ImageView iv = rootView.findViewById(R.id.loadingIcon);
        // The running animation is cleared first so that repeated calls never stack animations,
        // and hiding the spinner also stops the icon.
        iv.clearAnimation();
        if (show) {
            loadingGroup.setVisibility(View.VISIBLE);
            Animation loadingAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate);
            // A linear interpolator keeps the rate constant, with no easing at the start or end of
            // each cycle.
            loadingAnimation.setInterpolator(new LinearInterpolator());

            iv.startAnimation(loadingAnimation);
        } else {
            loadingGroup.setVisibility(View.GONE);
        }
    }

    public final void loadImages() {
        getContext();

        // A four-column grid. The lookup decides how many of the four columns each position takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new SpanSizeLookup(this, 1));

        imageAdapter = new MediaListAdapter(
                requireContext(),
                StatusDataStore.getInstance().getList("statusImage"),
                "statusImage", R.layout.item_video_image);

        // imageFragment's view must already exist here, or getView() returns null and this line
        // throws.
        RecyclerView list = imageFragment.getView().findViewById(R.id.status_image_list);
        list.setAdapter(imageAdapter);
        list.setLayoutManager(gridLayoutManager);

        // The posted task runs on the UI thread after the current work, once the adapter and
        // layout manager are in place.
        list.post(new MultiRoleTask(this, imageAdapter,
                "statusImage", 18));

    }

    public final void loadVideos() {
        getContext();

        GridLayoutManager videoGridLayoutManager = new GridLayoutManager(getContext(), 4);
        // Same setup as loadImages, but for the video list and its own lookup variant.
        videoGridLayoutManager.setSpanSizeLookup(new SpanSizeLookup(this, 0));

        videoAdapter = new MediaListAdapter(
                requireContext(),
                StatusDataStore.getInstance().getList("statusVideo"),
                "statusVideo", R.layout.item_video_image);

        // videoFragment's view must already exist here, just as for the image list.
        RecyclerView videoList = videoFragment.getView().findViewById(R.id.status_video_list);
        videoList.setAdapter(videoAdapter);
        videoList.setLayoutManager(videoGridLayoutManager);

        videoList.post(new MultiRoleTask(this, videoAdapter,
                "statusVideo", 18));
    }

    public final void updateStatuses() {
        // Without access, the finish event is posted at once so both children stop their refresh
        // spinners.
        if (!AccessChecker.hasAccess(requireContext())) {
            EventBus.getDefault().post(new StringHolder("updateStatusFinished"));
            return;
        }

        // isAdded guards against starting work for a detached fragment. The flag blocks a second
        // submission while one is marked as running.
        if (isAdded() && !updateInProgress.get()) {
            updateInProgress.set(true);

            TaskRunnable task = new TaskRunnable(this, 6);

            // The task runs on the executor held in TaggedWrapper's value, not on the UI thread.
            ExecutorService pool = (ExecutorService) TaggedWrapper.getInstance().value;
            pool.execute(task);
        }
    }

    public final void resetSelection(String key) {
        backPressedCallback.setEnabled(false);

        moreOptionsGroup.setVisibility(View.GONE);

        MediaListAdapter adapter;
        // Any key containing "statusImage" selects the image adapter, and every other key selects
        // the video adapter. For example, "statusVideo" selects videoAdapter. The chosen adapter
        // must already exist.
        if (key.contains("statusImage")) {
            adapter = imageAdapter;
        } else {
            adapter = videoAdapter;
        }

        ArrayList statusData = StatusDataStore.getInstance().getList(key);

        // Every item in the keyed list leaves select mode and is unchecked before the adapter is
        // told.
        for (int i = 0; i < statusData.size(); i++) {
            ((MediaItem) statusData.get(i)).selectMode = false;
            ((MediaItem) statusData.get(i)).setChecked(false);
        }

        currentSelection = "";

        adapter.removeAds();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which updateStatuses needs for
     * requireContext and isAdded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringHolder s) {
        if (s.name.equals("updateStatusData")) {
            updateStatuses();
        }
    }


}
