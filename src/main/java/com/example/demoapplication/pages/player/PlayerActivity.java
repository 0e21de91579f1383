/*
 * Pages through one status list taken from StatusDataStore, chosen by the "name" extra and
 * starting at the "position" extra. It uses a vertical RecyclerView that snaps to one item at a
 * time. PlayerClickListener instances, each told apart by a number, handle save, delete, close,
 * repost, share and the prev/next arrows. updateActionButtons and updateNavArrows keep the buttons
 * in step with the current item and position. For lists whose name does not end in "Video", back
 * press can open RateActivity, and onResume then finishes this screen. Non-VIP users get a banner,
 * an interstitial and an observer on counter. deleteListener is registered under "deleteData" in
 * onCreate and removed in onDestroy.
 */
package com.example.demoapplication.pages.player;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import app.ui.ScreenBackCallback;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.demoapplication.Ads.BillingManager;
import com.example.demoapplication.Ads.InterstitialAdManager;
import com.example.demoapplication.Ads.NativeAdLoader;
import androidx.appcompat.app.AppCompatActivity;
import com.example.demoapplication.common.CompositeHelper;
import com.example.demoapplication.common.StatusDataStore;
import com.example.demoapplication.pages.rate.RateActivity;

import config.AppConfig;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import media.MediaItem;

import pager.PageScrollListener;

import playback.PlayerContinueCallback;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

import banner.BannerAdController;

import analytics.EventLogger;

public class PlayerActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ScreenBackCallback onBackPressedCallback;
    /**
     * Index of the current item in the list, starting from the intent extra (default 0). The arrow
     * methods use it as their bound.
     */
    public int position;
    public TextView savedText;
    public TextView saveText;
    public TextView deleteText;
    public RecyclerView pager;
    public PlayerAdapter pagerAdapter;
    /**
     * Observed by PlayerDataObserver only for non-VIP users; adjustCounter is its only writer
     * here.
     */
    public final MutableLiveData<Integer> counter = new MutableLiveData<>();
    public LinearLayout bottomBar;
    public final AtomicBoolean isFirstLoad = new AtomicBoolean(true);
    public ImageButton prevButton;
    public ImageButton nextButton;
    public String mediaName;
    public boolean showRate;


    public BannerAdController bannerAd;
    /**
     * Set once RateActivity is started, so that returning to this screen closes it in onResume.
     */
    public boolean finishing;
    public boolean pageChanged;
    /** True while the current page is an ad: save, delete, repost and share then do nothing. */
    public boolean onAdPage;


    public MediaItem currentMedia;
    /**
     * The same instance must be passed to addListener and removeListener for the removal in
     * onDestroy to match.
     */
    public final PlayerDataObserver deleteListener = new PlayerDataObserver(this, 0);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_player);
        this.mediaName = getIntent().getStringExtra("name");
        this.saveText = (TextView) findViewById(R.id.play_save);
        this.savedText = (TextView) findViewById(R.id.play_saved);
        this.saveText.setOnClickListener(new PlayerClickListener(this, 0));
        TextView deleteText = (TextView) findViewById(R.id.play_delete);
        this.deleteText = deleteText;
        deleteText.setOnClickListener(new PlayerClickListener(this, 1));
        ((ImageButton) findViewById(R.id.play_close)).setOnClickListener(new PlayerClickListener(this, 2));
        ((TextView) findViewById(R.id.play_repost)).setOnClickListener(new PlayerClickListener(this, 3));
        ((TextView) findViewById(R.id.play_share)).setOnClickListener(new PlayerClickListener(this, 4));

        // Offer the rate screen on back press once the next rate time has passed
        if (!this.mediaName.endsWith("Video")) {

            CompositeHelper prefsHelper = CompositeHelper.getInstance(this);

            // autoOpenRate values 0, 1 and 2 pass this check, and rateOrFinish adds one each time
            // it opens the rate screen. Example: a stored 2 still offers the screen, saves 3, and
            // no later check passes.
            if (((SharedPreferences) prefsHelper.target).getInt("autoOpenRate", 0) <= 2) {

                long next = ((SharedPreferences) prefsHelper.target).getLong("nextRateTime", 0L);
                long currentTime = System.currentTimeMillis();

                // With no stored "nextRateTime" the default is 0, so the current time is always
                // later and the check passes.
                if (currentTime > next) {

                    this.showRate = true;

                    this.onBackPressedCallback = new ScreenBackCallback(3, this, true);
                    final OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
                    final ScreenBackCallback callback = this.onBackPressedCallback;
                    dispatcher.addCallback(callback);
                }
            }
        }


        Intent intent = getIntent();
        this.position = intent.getIntExtra("position", 0);
        StatusDataStore dataStore = StatusDataStore.getInstance();
        String name = this.mediaName;
        int index = this.position;
        MediaItem media;
        // A missing list, an index out of range or a failed cast all end with media set to null.
        try {
            media = (MediaItem) ((ArrayList) dataStore.statusLists.get(name)).get(index);
        } catch (Exception e) {
            Log.e("Media List Data", "selectData: ", e);
            media = null;
        }
        this.currentMedia = media;
        // Must run after the three text views are found, because it sets their visibility. With
        // null media it calls finish(), which only schedules closing; the rest of onCreate still
        // runs.
        updateActionButtons(this.mediaName, media);

        this.bottomBar = (LinearLayout) findViewById(R.id.play_bottom);


        this.pager = (RecyclerView) findViewById(R.id.player_viewpager);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Turns off the layout manager's prefetching of items about to come into view.
        layoutManager.setItemPrefetchEnabled(false);
        this.pager.setLayoutManager(layoutManager);
        this.pagerAdapter = new PlayerAdapter(this, this.mediaName);


        this.pager.setAdapter(this.pagerAdapter);
        // The snap helper makes scrolls and flings settle on a single item, so the list behaves
        // like a pager.
        new PagerSnapHelper().attachToRecyclerView(this.pager);
        // Jumps to the starting item without animating, after the adapter is set.
        this.pager.scrollToPosition(this.position);

        this.pager.addOnScrollListener(new PageScrollListener(this, 1));


        StatusDataStore.getInstance().addListener("deleteData", this.deleteListener);

        ImageButton prevButton = (ImageButton) findViewById(R.id.player_prev);
        this.prevButton = prevButton;
        prevButton.setOnClickListener(new PlayerClickListener(this, 5));
        // The arrow animations start only when there is an item on that side; updateNavArrows then
        // clears them at the ends.
        if (this.position > 0) {

            Animation prevAnim = AnimationUtils.loadAnimation(this, R.anim.icon_animation_2);
            this.prevButton.startAnimation(prevAnim);
        }

        ImageButton nextButton = (ImageButton) findViewById(R.id.player_next);
        this.nextButton = nextButton;
        nextButton.setOnClickListener(new PlayerClickListener(this, 6));
        if (this.position < this.pagerAdapter.getItemCount() - 1) {

            Animation nextAnim = AnimationUtils.loadAnimation(this, R.anim.icon_animation_3);
            this.nextButton.startAnimation(nextAnim);
        }

        updateNavArrows(this.position);

        // VIP users leave here, so the banner, the interstitial and the counter observer are all
        // skipped for them.
        if (BillingManager.isVip) {
            EventLogger.logEvent(null, "NA_PlayerActivity_0");
            return;
        }

        this.bannerAd = new BannerAdController(this, (FrameLayout) findViewById(R.id.adBannerView));
        if ((this.mediaName.contains("Image") && AppConfig.remote.getLong("image_inter_na") == 0L)
                || (this.mediaName.contains("Video") && AppConfig.remote.getLong("video_inter_na") == 0L)) {
            // The native loader is only fetched here and its return value is dropped. This happens
            // when the matching "image_inter_na" or "video_inter_na" value is 0.
            NativeAdLoader.getInstance(this);
        }

        InterstitialAdManager interstitialAdManager = InterstitialAdManager.getInstance(this);
        if (interstitialAdManager != null) {
            interstitialAdManager.showAd(this, new PlayerContinueCallback(19));
        } else {
            EventLogger.logEvent(null, "IN_" + getClass().getSimpleName() + "_5");
        }
        this.counter.observe(this, new PlayerDataObserver(this, 1));
    }

    @Override
    public final void onDestroy() {
        // Logs BK_Image when the list name contains "Image" and BK_Video in every other case.
        EventLogger.logEvent(null, "BK_" + (!this.mediaName.contains("Image") ? "Video" : "Image"));
        super.onDestroy();
        StatusDataStore.getInstance().removeListener("deleteData", this.deleteListener);

        // The banner field is null for VIP users, so destroy is called only when a banner was
        // created.
        BannerAdController bref = this.bannerAd;
        if (bref != null) {
            bref.destroy();
            this.bannerAd = null;
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.finishing) {
            finish();
        }
    }

    public final void adjustCounter(boolean increment) {
        final MutableLiveData<Integer> counter = this.counter;
        // LiveData.setValue must be called on the main thread. Example: a value of 3 becomes 4 on
        // increment and 2 on decrement.
        Object current = counter.getValue();

        // Before the first value is set the counter counts as 0. From that state increment stores 1 and
        // decrement stores -1.
        Integer value = (Integer) current;
        Integer num = value != null ? value : 0;

        if (increment) {
            counter.setValue(num + 1);
        } else {
            counter.setValue(num - 1);
        }
    }

    /**
     * Runs from the back callback added in onCreate. The rate screen opens only if back press is
     * armed for it and AppConfig.shouldSkipRate() is false; in every other case the activity
     * finishes directly.
     */
    public final void rateOrFinish() {
        CompositeHelper prefsHelper = CompositeHelper.getInstance(this);

        if (this.showRate && !AppConfig.shouldSkipRate()) {
            // putIntPref takes the value first and the key second; it stores the previous count
            // plus one.
            prefsHelper.putIntPref(((SharedPreferences) prefsHelper.target).getInt("autoOpenRate", 0) + 1, "autoOpenRate");
            this.finishing = true;

            startActivity(new Intent(this, RateActivity.class));
        } else {

            finish();
        }
    }

    /**
     * Moves one item forward or back within bounds and does not change position itself. Example:
     * with 5 items, forward at position 4 does nothing, and back at position 0 does nothing.
     */
    public final void scrollToAdjacent(boolean forward) {
        if (forward && this.position < this.pagerAdapter.getItemCount() - 1) {
            int newPosition = this.position + 1;
            this.pager.smoothScrollToPosition(newPosition);
        } else if (!forward) {
            int newPosition = this.position;
            if (newPosition > 0) {
                newPosition--;
                this.pager.smoothScrollToPosition(newPosition);
            }
        }
    }

    /**
     * Null media closes the screen. Lists whose names start with "saved" show only delete. Other
     * lists show either save or saved, depending on isSaved, and hide delete.
     */
    public final void updateActionButtons(String mediaName, MediaItem currentMedia) {

        if (currentMedia == null) {

            finish();
            return;
        }

        if (mediaName.startsWith("saved")) {

            this.deleteText.setVisibility(View.VISIBLE);
            this.saveText.setVisibility(View.GONE);
            this.savedText.setVisibility(View.GONE);
        } else {
            try {

                if (currentMedia.isSaved) {

                    this.savedText.setVisibility(View.VISIBLE);

                    this.saveText.setVisibility(View.GONE);
                } else {

                    this.saveText.setVisibility(View.VISIBLE);

                    this.savedText.setVisibility(View.GONE);
                }

                this.deleteText.setVisibility(View.GONE);
            } catch (Exception e) {
                EventLogger.logException(e);
            }
        }
    }

    /**
     * Example: with one item, position 0 matches the first branch, which wins over the last-item
     * branch, so both arrows end up hidden. With 3 items, position 2 shows prev and hides next.
     */
    public final void updateNavArrows(int position) {
        int maxItems = this.pagerAdapter.getItemCount();
        if (position == 0) {

            // The animation is cleared before hiding, so a running animation does not keep drawing
            // the arrow while it is gone.
            Animation prevAnim = this.prevButton.getAnimation();
            if (prevAnim != null) {
                this.prevButton.clearAnimation();
            }

            this.prevButton.setVisibility(View.GONE);
            this.nextButton.setVisibility(maxItems > 1 ? View.VISIBLE : View.GONE);
        } else if (position == maxItems - 1) {
            this.prevButton.setVisibility(View.VISIBLE);
            Animation nextAnim = this.nextButton.getAnimation();
            if (nextAnim != null) {
                this.nextButton.clearAnimation();
            }

            this.nextButton.setVisibility(View.GONE);
        } else {

            this.prevButton.setVisibility(View.VISIBLE);
            this.nextButton.setVisibility(View.VISIBLE);
        }
    }


}
