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
import androidx.emoji2.text.n_2;
import androidx.fragment.app.c0_2;
import androidx.fragment.app.n0_2;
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

import access.StatusAccess;

import handlers.ShareResultHandler;
import handlers.StatusReceiver;

import g9.k_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;

import model.MediaItem;

import app.status.PurchaseListener;
import app.status.StatusPagerAdapter;
import app.status.TabClickListener;
import app.status.TabValueListener;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

/**
 * Hosts the image and video status pages. It wires store listeners and a broadcast receiver to
 * them and keeps one shared selection bar for both.
 */
public class StatusFragment extends c0_2 {

    public CompositeHelper settings;
    public final ArrayList fragments = new ArrayList<>();
    public StatusImagesFragment imageFragment;
    public StatusVideoFragment videoFragment;
    public MediaListAdapter videoAdapter;
    public MediaListAdapter imageAdapter;
    public Group moreOptionsGroup;
    public n0_2 backPressedCallback;
    public String currentSelection = "";
    public ArrayList receivers = new ArrayList();
    public boolean updateRequested = false;
    public boolean isPaused = false;
    /**
     * Set to true before the background task is submitted, so calls to updateStatuses() made while
     * it is true queue nothing.
     */
    public final AtomicBoolean updateInProgress = new AtomicBoolean(false);
    public View rootView;
    public Uri treeUri = null;
    public boolean showStatusPrompt = false;
    public boolean refreshVideos;
    public boolean refreshImages;
    public boolean loadingShown = false;

    public final ShareResultHandler mainHandler = new ShareResultHandler(this, Looper.getMainLooper(), 5);

    // 将监听器定义为类的实例变量
    public final DataChangeObserver addDataListener = new DataChangeObserver(this, 1);
    /**
     * One observer serves both "addData" and "deleteData". Both observers are held as fields so
     * that C() removes the same instances that L() registered.
     */
    public final DataChangeObserver initDataListener = new DataChangeObserver(this, 0);
    public static final int UNUSED_FLAG = 0;

    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);

        backPressedCallback = new n0_2(5, this, false);

        this.O().k().b(backPressedCallback);
        // treeUri stays null unless the status directory exists, so anything reading it must
        // handle null.
        if (WhatsAppStatusPaths.statusDirExists()) {
            treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
        }

        // This registration is undone in C(). Keep the two in step.
        wc.e_2.b().i(this);
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(
                R.layout.fragment_status, container, false
        );
    }

    @Override
    public final void C() {
        super.C();
        wc.e_2.b().k(this);
        StatusDataStore.getInstance().removeListener("addData", addDataListener);
        StatusDataStore.getInstance().removeListener("deleteData", addDataListener);
        StatusDataStore.getInstance().removeListener("initData", initDataListener);

        // Every receiver registered in L() is unregistered here. The list is then replaced, so a
        // later C() will not unregister the same receivers again.
        for (Object o : receivers) {
            BroadcastReceiver r = (BroadcastReceiver)o;
            i1.b_2.a(P()).d(r);
        }
        receivers = new ArrayList();
    }

    @Override
    public final void G() {
        super.G();
        isPaused = true;
    }

    @Override
    public final void H() {
        super.H();
        isPaused = false;
        ((TextView) k().findViewById(R.id.header_title)).setText(R.string.app);
        if (StatusAccess.isGranted(P())) {
            // A pending update request takes priority over the loading overlay and the help
            // refresh.
            if (updateRequested) {
                updateStatuses();
                rootView.findViewById(R.id.noPermission).setVisibility(View.GONE);
            } else if (StatusDataStore.isLoading) {
                // The overlay appears only when both the image list and the video list are empty.
                // loadingShown records that same condition.
                showLoading(StatusDataStore.getInstance().getList("statusImage").size() == 0 && StatusDataStore.getInstance().getList("statusVideo").size() == 0);
                loadingShown = StatusDataStore.getInstance().getList("statusImage").size() == 0 && StatusDataStore.getInstance().getList("statusVideo").size() == 0;
            } else {
                // Marks both pages for a help-view refresh. Each page consumes the flag only when
                // its own check passes.
                videoFragment.pendingRefresh = true;
                videoFragment.updateHelpVisibility();
                imageFragment.pendingRefresh = true;
                imageFragment.updateHelpVisibility();
            }
        } else {
            rootView.findViewById(R.id.noPermission).setVisibility(View.VISIBLE);
        }

        // The adapters stay null until loadImages() or loadVideos() has run. Both flags are
        // cleared below regardless, so a request made before an adapter existed is dropped.
        if (refreshImages && imageAdapter != null) {
            imageAdapter.removeAds();
        }

        if (refreshVideos && videoAdapter != null) {
            videoAdapter.removeAds();
        }

        refreshVideos = false;
        refreshImages = false;
    }

    @Override
    public final void L(final View view, Bundle savedInstanceState) {
        // Reuses child fragments that are already in the manager and gives them helpers with modes
        // 0 and 1. Only the missing ones are created below, with modes 2 and 3.
        List<c0_2> fragmentList = l().c.p();
        for (c0_2 fragment : fragmentList) {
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

        // VIEW SETUP
        TabLayout tabLayout = view.findViewById(R.id.status_tabLayout);
        final ViewPager2 viewPager = view.findViewById(R.id.status_viewPager);

        // Reuse restored child fragments, otherwise create them
        fragments.clear();
        if(imageFragment == null) {
            imageFragment = new StatusImagesFragment();
            imageFragment.helper = new ActionRunner(this, 2);
        }
        // The image page must come first and the video page second, to match the order of the tab
        // layouts in tabCust.
        fragments.add(imageFragment);

        if (videoFragment == null) {
            videoFragment = new StatusVideoFragment();
            videoFragment.helper = new ActionRunner(this, 3);
        }
        fragments.add(videoFragment);

        // END FRAGMENT INIT

        StatusPagerAdapter adapter = new StatusPagerAdapter(this, this.l(), this.a0_3, 1);
        viewPager.setAdapter(adapter);

        // Applied only when the launching intent carries "type". If the extra is missing, 0 is
        // used.
        if (this.O().getIntent() != null && this.O().getIntent().hasExtra("type")) {
            viewPager.b(this.O().getIntent().getIntExtra("type", 0), false);
        }

        tabLayout.a(new TabListener(this));

        // One layout per page, in the same order as the fragments list.
        int[] tabCust = new int[]{R.layout.tab_image, R.layout.tab_video};

        new k_2(tabLayout, viewPager,
                new TabValueListener(tabCust, 2)).a();

        final androidx.fragment.app.f_2 refreshFun = new androidx.fragment.app.f_2(21, this, view);
        view.findViewById(R.id.getPerm).setOnClickListener(new TabClickListener(
                this, refreshFun, 1));

        // These are removed in C(). The key strings must match exactly for the removal to find
        // them.
        StatusDataStore.getInstance().addListener("addData", addDataListener);
        StatusDataStore.getInstance().addListener("deleteData", addDataListener);
        StatusDataStore.getInstance().addListener("initData", initDataListener);

        view.findViewById(R.id.helpButtonSs).setOnClickListener(new ClickActionListener(this, 0));
        view.findViewById(R.id.moreDown).setOnClickListener(new ClickActionListener(this, 1));
        view.findViewById(R.id.moreRepost).setOnClickListener(new ClickActionListener(this, 2));
        view.findViewById(R.id.moreShare).setOnClickListener(new ClickActionListener(this, 3));
        view.findViewById(R.id.moreClose).setOnClickListener(new ClickActionListener(this, 4));
        moreOptionsGroup = view.findViewById(R.id.moreSelectGroup);

        // Kept in receivers so that C() can unregister it.
        StatusReceiver receiver = new StatusReceiver(this, 8);
        String stringExtra = p().getString(R.string.newStatusBroadcast);
        IntentFilter intentFilter = new IntentFilter(stringExtra);
        Context context = P();
        i1.b_2.a(context).b(receiver, intentFilter);
        receivers.add(receiver);

        settings = CompositeHelper.getInstance(P());
        // True only while "status_yes_no" has never been stored. The stored value itself is not
        // consulted.
        showStatusPrompt = !((SharedPreferences) settings.preferences).contains("status_yes_no");

        // The purchase state is observed only for users who are not VIP.
        if(!BillingManager.isVip) {
            BillingManager.getInstance(k().getApplication()).purchaseState.d(q(), new PurchaseListener(2, this));
        }
    }

    public final void showLoading(boolean show) {
        Group loadingGroup = rootView.findViewById(R.id.loadingGroup);
        ImageView iv = rootView.findViewById(R.id.loadingIcon);
        // The current animation is cleared first, so repeated calls do not stack animations and
        // hiding also stops the spin.
        iv.clearAnimation();
        if (show) {
            loadingGroup.setVisibility(View.VISIBLE);
            Animation loadingAnimation = AnimationUtils.loadAnimation(P(), R.anim.rotate);
            loadingAnimation.setInterpolator(new LinearInterpolator());

            iv.startAnimation(loadingAnimation);
        } else {
            loadingGroup.setVisibility(View.GONE);
        }
    }

    public final void loadImages() {
        m();

        GridLayoutManager gridLayoutManager = new GridLayoutManager();
        gridLayoutManager.K = new SpanSizeLookup(this, 1);

        imageAdapter = new MediaListAdapter(
                P(),
                StatusDataStore.getInstance().getList("statusImage"),
                "statusImage", R.layout.item_video_image);

        RecyclerView list = imageFragment.S.findViewById(R.id.status_image_list);
        list.setAdapter(imageAdapter);
        list.setLayoutManager(gridLayoutManager);

        // Posted so that it runs after the list has its adapter and layout manager.
        list.post(new n_2(this, imageAdapter,
                "statusImage", 18));

    }

    public final void loadVideos() {
        m();

        GridLayoutManager videoGridLayoutManager = new GridLayoutManager();
        videoGridLayoutManager.K = new SpanSizeLookup(this, 0);

        videoAdapter = new MediaListAdapter(
                P(),
                StatusDataStore.getInstance().getList("statusVideo"),
                "statusVideo", R.layout.item_video_image);

        RecyclerView videoList = videoFragment.S.findViewById(R.id.status_video_list);
        videoList.setAdapter(videoAdapter);
        videoList.setLayoutManager(videoGridLayoutManager);

        // Posted so that it runs after the list has its adapter and layout manager.
        videoList.post(new n_2(this, videoAdapter,
                "statusVideo", 18));
    }

    public final void updateStatuses() {
        // Without permission, no scan runs, but "updateStatusFinished" is still posted so that
        // both pages stop their refresh spinners.
        if (!StatusAccess.isGranted(P())) {
            wc.e_2.b().e(new StringHolder("updateStatusFinished"));
            return;
        }

        // The flag is raised before submission, so a repeated request while it is true is ignored.
        if (t() && !updateInProgress.get()) {
            updateInProgress.set(true);

            TaskRunnable task = new TaskRunnable(this, 6);

            ExecutorService pool = (ExecutorService) TaggedWrapper.getInstance().value;
            pool.execute(task);
        }
    }

    public final void resetSelection(String key) {
        backPressedCallback.a(false);

        moreOptionsGroup.setVisibility(View.GONE);

        MediaListAdapter adapter;
        // Any key containing "statusImage" picks the image adapter. Every other key, including an
        // empty one, falls to the video adapter.
        if (key.contains("statusImage")) {
            adapter = imageAdapter;
        } else {
            adapter = videoAdapter;
        }

        ArrayList statusData = StatusDataStore.getInstance().getList(key);

        // Each item has both its selected field and its checked state cleared, so the redraw shows
        // nothing as chosen.
        for (int i = 0; i < statusData.size(); i++) {
            ((MediaItem) statusData.get(i)).selected = false;
            ((MediaItem) statusData.get(i)).setChecked(false);
        }

        // An empty currentSelection means no selection is active.
        currentSelection = "";

        adapter.removeAds();
    }

    /**
     * Runs on the main thread, so updateStatuses() and its flag check run there.
     */
    @wc.k_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringHolder s) {
        if (s.name.equals("updateStatusData")) {
            updateStatuses();
        }
    }


}
