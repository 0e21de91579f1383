/*
 * Hosts a two-tab pager of status pages, images first and videos second, and drives their loading
 * and selection bar. onCreate and the event bus call updateStatuses, which submits one background
 * task at a time while storage access is granted. onViewCreated reuses or makes the two
 * StatusListFragment pages and wires the tabs, action buttons, store listeners and a local
 * broadcast receiver; onDestroy undoes those registrations. refreshImages and refreshVideos
 * rebuild each page's grid adapter from the shared StatusDataStore lists, resetItems leaves
 * selection mode, and onResume reconciles the spinner, help layouts and pending adapter refreshes.
 */
package app.status;

import android.content.BroadcastReceiver;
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

import androidx.activity.OnBackPressedCallback;
import com.example.demoapplication.common.MultiRoleRunnable;
import androidx.constraintlayout.widget.Group;
import app.utils.MultiRoleTask;
import androidx.fragment.app.Fragment;
import app.ui.MultiRoleCallback;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.demoapplication.Ads.BillingManager;
import com.example.demoapplication.common.CompositeHelper;
import com.example.demoapplication.common.MediaListAdapter;
import com.example.demoapplication.common.StatusDataStore;
import com.example.demoapplication.common.WhatsAppStatusPaths;
import com.example.demoapplication.common.StringHolder;
import com.example.demoapplication.common.TaggedWrapper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import handlers.SelectionDoneHandler;
import handlers.StatusReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import media.MediaItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import access.AccessChecker;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

public class StatusFragment extends Fragment {

    public static final int DEFAULT_TAB = 0;

    /**
     * Pages handed to the pager, filled in onViewCreated as image page then video page, so tab
     * position 0 is images and 1 is videos.
     */
    public final ArrayList fragments = new ArrayList<>();
    /**
     * Store key of the list in selection mode; the back callback passes it to resetItems, which
     * picks the image adapter only when the key contains "bStatusImage".
     */
    public String lastDataName = "";
    public ArrayList receivers = new ArrayList<>();
    public StatusListFragment imageFragment;
    public StatusListFragment videoFragment;
    /**
     * When set, onResume calls removeAds on the matching adapter if it exists, then clears both
     * flags.
     */
    public boolean videoRefreshPending;
    public boolean imageRefreshPending;
    public MediaListAdapter imageAdapter;
    public MediaListAdapter videoAdapter;
    /**
     * Chooses the onResume branch: while true, a resume with access starts a load and hides the
     * no-permission view instead of reconciling the pages.
     */
    public boolean firstLaunch = true;
    public boolean isPaused = false;
    public OnBackPressedCallback backCallback;
    public View rootView;
    /**
     * Set before a load task is submitted; while it is true, updateStatuses submits nothing more.
     */
    public final AtomicBoolean updating = new AtomicBoolean(false);
    public Group moreSelectGroup;
    /**
     * Left null unless the business status directory exists when onCreate runs.
     */
    public Uri statusesUri = null;
    /**
     * True until the "status_yes_no" key has been stored in the shared preferences read in
     * onViewCreated.
     */
    public boolean showYesNoPrompt = false;
    public CompositeHelper prefs;
    public boolean loadingShown = false;
    /**
     * Bound to the main looper, so its messages are handled on the UI thread.
     */
    public final SelectionDoneHandler handler = new SelectionDoneHandler(this, Looper.getMainLooper(), 3);
    /**
     * One listener instance serves both "addData" and "deleteData", so onDestroy must remove it
     * under both keys.
     */
    public final ObserverCallback addDeleteListener = new ObserverCallback(this, 1);
    public final ObserverCallback initListener = new ObserverCallback(this, 0);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts disabled; leaves selection mode on back press
        backCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                resetItems(lastDataName);
            }
        };
        // Registered without a lifecycle owner, so it stays with the dispatcher until onDestroy
        // removes it; back presses reach resetItems only while the callback is enabled.
        requireActivity().getOnBackPressedDispatcher().addCallback(backCallback);
        // Only this existence check decides whether statusesUri gets the fixed document-tree URI.
        if (WhatsAppStatusPaths.businessStatusDirFile.exists())
            statusesUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses");

        // Without storage access no load is started here; onResume shows the no-permission view
        // instead.
        if (AccessChecker.hasAccess(requireContext())) {
            updateStatuses();
        }

        // Needed for onMessageEvent to receive "updateBStatusData" posts from the pages' swipe
        // listeners.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_status, container, false);
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations from onCreate and onViewCreated: the back callback, the event
        // bus, the three store listeners and the local receivers.
        super.onDestroy();
        backCallback.remove();
        EventBus.getDefault().unregister(this);
        StatusDataStore.getInstance().removeListener("addData", addDeleteListener);
        StatusDataStore.getInstance().removeListener("deleteData", addDeleteListener);
        StatusDataStore.getInstance().removeListener("initData", initListener);
        // The cast holds because only StatusReceiver instances are ever added to receivers.
        for (BroadcastReceiver receiver : (ArrayList<BroadcastReceiver>) receivers) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
        }
        // A fresh empty list makes the isEmpty check in onViewCreated register a receiver again if
        // this instance is reused.
        receivers = new ArrayList();
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // The header belongs to the host activity, so it is reset on every resume.
        TextView headerTitle = getActivity().findViewById(R.id.header_title);
        headerTitle.setText(R.string.app);
        if (AccessChecker.hasAccess(requireContext())) {
            if (firstLaunch) {
                updateStatuses();
                rootView.findViewById(R.id.noPermission).setVisibility(View.GONE);
            } else {
                // While a load runs, the spinner shows only if both lists are empty; for example 0
                // images and 3 videos gives false, so the pages keep their content.
                if (StatusDataStore.isLoading) {
                    boolean show = StatusDataStore.getInstance().getList("bStatusImage").size() == 0 && StatusDataStore.getInstance().getList("bStatusVideo").size() == 0;
                    showLoading(show);
                    loadingShown = show;
                } else {
                    // Setting the flag first is required, since updateGroupVisibility does nothing
                    // unless it is set and the page is resumed.
                    videoFragment.needsGroupUpdate = true;
                    videoFragment.updateGroupVisibility();
                    imageFragment.needsGroupUpdate = true;
                    imageFragment.updateGroupVisibility();
                }
            }
        } else {
            rootView.findViewById(R.id.noPermission).setVisibility(View.VISIBLE);
        }
        // Done after the access branch so a pending refresh applies even when access is missing; a
        // null adapter means its grid was never built.
        if (imageRefreshPending) {
            if (imageAdapter != null)
                imageAdapter.removeAds();
        }
        if (videoRefreshPending) {
            if (videoAdapter != null)
                videoAdapter.removeAds();
        }
        videoRefreshPending = false;
        imageRefreshPending = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After recreation the child fragment manager already holds the old pages; reusing them by
        // tag keeps the pager from adding duplicates.
        List fragmentList = getChildFragmentManager().getFragments();
        for (Object fragmentObj : fragmentList) {
            if (fragmentObj instanceof StatusListFragment && ((StatusListFragment) fragmentObj).tag.equals("BStatusImagesFragment")) {
                imageFragment = (StatusListFragment) fragmentObj;
                // Restored pages get ModeRunnable kinds 1 and 0, while pages made below get kinds
                // 3 and 2.
                imageFragment.helper = new ModeRunnable(this, 1);
            }
            if (fragmentObj instanceof StatusListFragment && ((StatusListFragment) fragmentObj).tag.equals("BStatusVideoFragment")) {
                videoFragment = (StatusListFragment) fragmentObj;
                videoFragment.helper = new ModeRunnable(this, 0);
            }
        }
        rootView = view;
        TabLayout tabLayout = view.findViewById(R.id.status_tabLayout);
        ViewPager2 viewPager = view.findViewById(R.id.status_viewPager);

        // Set up the ViewPager and Fragments
        fragments.clear();
        if (imageFragment == null) {
            imageFragment = StatusListFragment.newInstance(R.layout.fragment_status_images, "bStatusImage", "BStatusImagesFragment");
            imageFragment.helper = new ModeRunnable(this, 3);
        }
        fragments.add(imageFragment);
        if (videoFragment == null){
            videoFragment = StatusListFragment.newInstance(R.layout.fragment_status_video, "bStatusVideo", "BStatusVideoFragment");
            videoFragment.helper = new ModeRunnable(this, 2);
        }
        fragments.add(videoFragment);
        viewPager.setAdapter(new StatusPagerAdapter(this, getChildFragmentManager(), getLifecycle(), 0));

        // An intent extra "type" picks the opening tab without animation; with no extra the pager
        // keeps its current item.
        if (requireActivity().getIntent() != null && requireActivity().getIntent().hasExtra("type")) {
            viewPager.setCurrentItem(requireActivity().getIntent().getIntExtra("type", DEFAULT_TAB), false);
        }

        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

        // Attach TabLayout and ViewPager2
        int[] highlightIds = {R.layout.tab_image, R.layout.tab_video};
        // Attaching after the adapter is set is required, since the mediator builds one tab per
        // pager item and uses the layout ids in order.
        new TabLayoutMediator(tabLayout, viewPager, new TabValueListener(highlightIds, 0)).attach();

        MultiRoleCallback getPermission = new MultiRoleCallback(19, this, view);

        // The getPerm button lives in the no-permission view that onResume shows when access is
        // missing.
        view.findViewById(R.id.getPerm).setOnClickListener(new PermissionClickListener(this, getPermission, 0));

        // Each key added here is removed in onDestroy; adding again without removal would register
        // the same listener twice.
        StatusDataStore.getInstance().addListener("addData", addDeleteListener);
        StatusDataStore.getInstance().addListener("deleteData", addDeleteListener);
        StatusDataStore.getInstance().addListener("initData", initListener);

        // Kinds 0 to 4 tell ActionClickListener which of the help, download, repost, share and
        // close buttons was tapped.
        view.findViewById(R.id.helpButtonSs).setOnClickListener(new ActionClickListener(this, 0));
        view.findViewById(R.id.moreDown).setOnClickListener(new ActionClickListener(this, 1));
        view.findViewById(R.id.moreRepost).setOnClickListener(new ActionClickListener(this, 2));
        view.findViewById(R.id.moreShare).setOnClickListener(new ActionClickListener(this, 3));
        view.findViewById(R.id.moreClose).setOnClickListener(new ActionClickListener(this, 4));

        moreSelectGroup = view.findViewById(R.id.moreSelectGroup);

        // Kept in receivers so onDestroy can unregister it; a view made again keeps the first one.
        if (receivers.isEmpty()) {
            BroadcastReceiver receiver = new StatusReceiver(this, 6);
            IntentFilter intentFilter = new IntentFilter(getResources().getString(R.string.newBStatusBroadcast));
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, intentFilter);
            receivers.add(receiver);
        }

        prefs = CompositeHelper.getInstance(requireContext());
        showYesNoPrompt = !((SharedPreferences) prefs.target).contains("status_yes_no");
        // The observer is bound to the view lifecycle, so it is dropped when the view is
        // destroyed; VIP users get no observer.
        if (!BillingManager.isVip){
            BillingManager.getInstance(getActivity().getApplication()).acknowledgedPurchases.observe(getViewLifecycleOwner(), new PurchaseListener(0, this));
        }
    }

    public void showLoading(boolean show) {
        Group loading = rootView.findViewById(R.id.loadingGroup);
        ImageView loadingIcon = rootView.findViewById(R.id.loadingIcon);
        // Cleared on both branches, so hiding leaves the icon still and showing restarts the
        // rotation from the start.
        loadingIcon.clearAnimation();
        if (show) {
            loading.setVisibility(View.VISIBLE);
            Animation rotate = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate);
            // A linear interpolator keeps the rotation speed even instead of easing at each turn.
            rotate.setInterpolator(new LinearInterpolator());
            loadingIcon.startAnimation(rotate);
        } else {
            loading.setVisibility(View.GONE);
        }
    }

    public void refreshImages() {
        getContext();
        // Four-column grid; the span lookup can give some positions a wider span.
        GridLayoutManager mgr = new GridLayoutManager(getContext(), 4);
        mgr.setSpanSizeLookup(new SpanSizeLookup(this, 1));

        // The adapter is built over the store's own list for the key, so it reflects that list's
        // current contents.
        imageAdapter = new MediaListAdapter(requireContext(), StatusDataStore.getInstance().getList("bStatusImage"), "bStatusImage", R.layout.item_video_image);
        // The image page's view must exist here; before its onViewCreated, getView returns null.
        RecyclerView images = imageFragment.getView().findViewById(R.id.status_image_list);
        images.setAdapter(imageAdapter);
        images.setLayoutManager(mgr);

        // Posted so the task runs on the UI thread after the adapter and layout manager are both
        // attached.
        images.post(new MultiRoleTask(this, imageAdapter, "bStatusImage", 16));
    }


    public void refreshVideos() {
        getContext();
        GridLayoutManager mgr = new GridLayoutManager(getContext(), 4);
        mgr.setSpanSizeLookup(new SpanSizeLookup(this, 0));

        videoAdapter = new MediaListAdapter(requireContext(), StatusDataStore.getInstance().getList("bStatusVideo"), "bStatusVideo", R.layout.item_video_image);
        // The video page's view must exist here, as for the image grid.
        RecyclerView videos = videoFragment.getView().findViewById(R.id.status_video_list);
        videos.setAdapter(videoAdapter);
        videos.setLayoutManager(mgr);

        videos.post(new MultiRoleTask(this, videoAdapter, "bStatusVideo", 16));
    }

    public void updateStatuses() {
        // Posting the finished event stops both swipe spinners on each page even though no load
        // starts.
        if (!AccessChecker.hasAccess(requireContext())) {
            EventBus.getDefault().post(new StringHolder("updateBStatusFinished"));
            return;
        }
        // isAdded keeps a detached fragment from starting work; the flag allows one submitted task
        // at a time.
        if (this.isAdded() && !this.updating.get()) {
            this.updating.set(true);
            MultiRoleRunnable task = new MultiRoleRunnable(this,  26);
            ((ExecutorService) TaggedWrapper.getInstance().value).execute(task);
        }
    }

    public void resetItems(String id) {
        // Disabling lets later back presses reach other handlers until selection mode is entered
        // again.
        backCallback.setEnabled(false);
        moreSelectGroup.setVisibility(View.GONE);
        boolean isImage = id.contains("bStatusImage");
        // The chosen adapter must already exist, so the matching refresh method must have run.
        MediaListAdapter adapter = isImage ? imageAdapter : videoAdapter;
        ArrayList list = StatusDataStore.getInstance().getList(id);
        // Clears the select-mode and checked state on every item of the list, so none stay marked
        // on the next entry.
        for (int i = 0; i < list.size(); i++) {
            ((MediaItem) list.get(i)).selectMode = false;
            ((MediaItem) list.get(i)).setChecked(false);
        }
        // Cleared so a later back press no longer names this list.
        lastDataName = "";
        adapter.removeAds();
    }

    /**
     * MAIN mode runs the handler on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringHolder stringHolder) {
        // This is the eventName each page's RefreshListener posts on a swipe.
        if (stringHolder.name.equals("updateBStatusData")) {
            updateStatuses();
        }
    }
}
