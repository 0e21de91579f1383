/*
 * Robolectric tests for the status viewer, which they reach in two ways: launch plus open taps a
 * grid cell on the main screen and follows the activity it starts, while start fills a named
 * StatusDataStore list and starts PlayerActivity on it directly. Paging is driven by swipeUp,
 * which sends a synthetic drag, or by the arrow buttons, and every move is followed by settle so
 * that position and currentMedia are read only once the pager is idle. page looks up the holder at
 * the viewer's position, so it is only meaningful after settling. Remote values published before
 * the viewer opens set the ad cadence.
 */
package com.example.demoapplication.pages.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Grids.cell;
import static testsupport.Grids.grid;
import static testsupport.Grids.shown;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import com.example.demoapplication.common.DownloadPaths;
import com.example.demoapplication.common.StatusDataStore;
import com.example.demoapplication.common.TaggedWrapper;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import media.MediaItem;
import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;
import testsupport.AppStart;
import testsupport.Grids;
import testsupport.Host;

/** Job 6: the viewer, opened from the lists (its save, repost and share: SaveRepostShareTest). */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /** To the main screen as a returning user with no offer and no rate prompt due. */
    private static FragmentActivity launch() {
        // Both settings are written before launch, so the main screen comes up already past the
        // offer and rate prompt that the doc comment mentions.
        AppStart.notFirstUse();
        AppStart.settings().edit().putInt("showRemoveAd", 2).putInt("autoOpenRate", 3).commit();
        FragmentActivity main = (FragmentActivity) AppStart.launch();
        AppStart.run(100);
        return main;
    }

    private static PlayerActivity open(FragmentActivity main, RecyclerView grid, int n) {
        // The grid loads asynchronously, so the click waits until the adapter has more than n
        // items; clicking earlier would find no cell at n.
        AppStart.runUntil(() -> grid.getAdapter().getItemCount() > n, "the list loads");
        cell(grid(grid, grid.getId()), n).performClick();  // laid out again once loaded
        // follow returns the activity that main just started, which must be the viewer for the
        // cast to succeed.
        PlayerActivity player = (PlayerActivity) AppStart.follow(main);
        // This gives the viewer's pager time to bind its first pages before callers inspect them.
        AppStart.run(100);
        return player;
    }

    /** The viewer on a list the test filled, at position 0. */
    private static PlayerActivity start(String list, File... files) {
        // Files are appended in the order given, so the first argument becomes page 0.
        for (File file : files) StatusDataStore.getInstance().getList(list).add(new MediaItem(file));
        // This is the same autoOpenRate value launch writes, so viewers started directly begin in
        // the same rate-prompt state.
        AppStart.settings().edit().putInt("autoOpenRate", 3).commit();
        // The "name" extra chooses the StatusDataStore list, and no "position" extra is passed;
        // aPositionPastTheListClosesTheViewer shows what an out-of-range position does.
        return (PlayerActivity) AppStart.start(new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("name", list));
    }

    /** Status b.mp4 holding a one-second H.264 video (16x16, 10 frames; made with ffmpeg's color source). */
    private static File video(File dir) throws IOException {
        File file = new File(dir, "b.mp4");
        // The time is read before the copy and restored after it, so the new bytes leave the
        // modification time that Host.statuses gave the file unchanged.
        long time = file.lastModified();
        // The video is a classpath resource that sits beside this test class.
        try (InputStream in = PlayerActivityTest.class.getResourceAsStream("status.mp4")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        file.setLastModified(time);
        return file;
    }

    /** A finger drawing the viewer up by 60% of a page: it settles on the next page. */
    private static void swipeUp(PlayerActivity player) {
        RecyclerView pager = player.pager;
        // Every y value is a fraction of the pager height. For h = 1000 the finger goes down at
        // 990, moves up 60 px per step (930, 870 … 390 on the tenth move) and lifts at 390, which
        // is 60% of a page.
        int h = pager.getHeight();
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, h - 10, 0));
        // i * h * 6 multiplies before dividing, so integer division does not drop a small per-step
        // offset to zero; the ten moves are 20 ms apart.
        for (int i = 1; i <= 10; i++) pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, h - 10 - i * h * 6 / 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 100, h - 10 - h * 6 / 10, 0));
        settle(player);
    }

    private static void settle(PlayerActivity player) {
        // Running 50 ms first lets a scroll that a click just started actually begin; otherwise
        // the idle check could pass before the page has moved.
        AppStart.run(50);
        AppStart.runUntil(() -> player.pager.getScrollState() == RecyclerView.SCROLL_STATE_IDLE, "the page settles");
    }

    private static RecyclerView.ViewHolder page(PlayerActivity player) {
        // findViewHolderForAdapterPosition gives null for a page that is not laid out, and callers
        // cast the result, so this must come after settle.
        return player.pager.findViewHolderForAdapterPosition(player.position);
    }

    @Test
    public void tapOpensTheViewerThereShowsTheImageSwipesStepsAndBackCloses() {
        Host.statuses("a.jpg", "b.jpg", "c.jpg");
        Host.grantMediaTree();
        // Publishing ss_native before launch is what puts the ad row into the image grid counted
        // below.
        AppStart.publish(Map.of("ss_native", "1"));
        FragmentActivity main = launch();
        RecyclerView images = grid(main.getWindow().getDecorView(), R.id.status_image_list);
        assertEquals(4, images.getAdapter().getItemCount());  // the ad row, then c, b, a
        PlayerActivity player = open(main, images, 1);

        // The viewer's pages hold only the list's media, in c, b, a order (position 0 is c and 2
        // is a, as the steps below show), without the grid's ad row.
        assertEquals("statusImage", player.mediaName);
        assertEquals(1, player.position);
        assertEquals("b.jpg", player.currentMedia.fileName);
        ImageView image = ((ContentViewHolderImage) page(player)).image;
        // Glide decodes off the main thread, so the test waits for the drawable instead of
        // checking it at once.
        AppStart.runUntil(() -> image.getDrawable() != null, "Glide shows b.jpg");
        // A status list offers save and hides delete; the saved-list test checks the reverse.
        assertTrue(shown(player.getWindow().getDecorView(), R.id.play_save));
        assertFalse(shown(player.getWindow().getDecorView(), R.id.play_delete));
        // Position 1 is in the middle of three pages, so both arrows show.
        assertEquals(View.VISIBLE, player.prevButton.getVisibility());
        assertEquals(View.VISIBLE, player.nextButton.getVisibility());
        // The entry interstitial (inter_interval 0) and the banner.
        AppStart.runUntil(() -> AppStart.events("IN_PlayerActivity_4") > 0, "the entry interstitial is shown");
        // The banner container's first child is the AdView added by the viewer.
        assertTrue(((ViewGroup) player.findViewById(R.id.adBannerView)).getChildAt(0) instanceof AdView);

        swipeUp(player);
        assertEquals(2, player.position);
        assertEquals("a.jpg", player.currentMedia.fileName);
        ImageView next = ((ContentViewHolderImage) page(player)).image;
        AppStart.runUntil(() -> next.getDrawable() != null, "Glide shows a.jpg");
        // Page 2 is the last page, so the next arrow is gone; the prev arrow hides the same way on
        // page 0 below.
        assertEquals(View.GONE, player.nextButton.getVisibility());

        player.prevButton.performClick();
        settle(player);
        assertEquals(1, player.position);
        player.prevButton.performClick();
        settle(player);
        assertEquals("c.jpg", player.currentMedia.fileName);
        assertEquals(View.GONE, player.prevButton.getVisibility());
        player.nextButton.performClick();
        settle(player);
        assertEquals("b.jpg", player.currentMedia.fileName);

        AppStart.back(player);
        assertTrue(player.isFinishing());
    }

    @Test
    public void videoPlaysAndRepeatsWithTheLoopSettingOn() throws IOException {
        video(Host.statuses("b.mp4"));
        Host.grantMediaTree();
        FragmentActivity main = launch();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Tab 2 holds the loop switch. Idling the main looper lets that tab's page attach before
        // the switch is clicked.
        tabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.switchLoopPlay).performClick();
        // The test returns to tab 0 and then selects the status fragment's inner tab 1, which
        // holds the video grid.
        tabs.getTabAt(0).select();
        AppStart.run(100);
        View status = Grids.tab(main, app.statusui.StatusFragment.class);
        ((TabLayout) status.findViewById(R.id.status_tabLayout)).getTabAt(1).select();
        AppStart.run(100);
        PlayerActivity player = open(main, grid(status, R.id.status_video_list), 0);

        assertEquals("statusVideo", player.mediaName);
        // A one-item list: no arrows.
        assertEquals(View.GONE, player.prevButton.getVisibility());
        assertEquals(View.GONE, player.nextButton.getVisibility());
        VideoPlayerHolder holder = (VideoPlayerHolder) page(player);
        Player video = holder.player;
        // The holder's PlayerView is bound to the same Player the holder keeps, so the rest of the
        // test checks the Player that is shown.
        assertSame(video, holder.playerView.getPlayer());
        AppStart.runUntil(video::isPlaying, "the video plays");
        assertEquals(player.currentMedia.getUri(), video.getCurrentMediaItem().localConfiguration.uri);
        // This is the length of the one-second resource, in milliseconds.
        assertEquals(1000L, video.getDuration());

        // Bound again (as a recycled page is): still one loop listener, one seek back per end.
        player.pagerAdapter.onBindViewHolder(holder, 0);
        // The one-element arrays act as counters that the anonymous listener can change. The
        // listener is added after the rebind, so it counts only the ends and seeks that follow.
        int[] ends = {0}, seeks = {0};
        video.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED) ends[0]++;
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo from, Player.PositionInfo to, int reason) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks[0]++;
            }
        });
        // Two ends with playback running again show that the loop restarted the video each time.
        AppStart.runUntil(() -> ends[0] == 2 && video.isPlaying(), "the video plays again twice");
        // Exactly two seeks for two ends means one seek back per end, even though the page was
        // bound twice.
        assertEquals(2, seeks[0]);

        player.findViewById(R.id.play_close).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void withoutTheLoopSettingAVideoFileEndsAndPausesWithTheScreen() throws IOException {
        PlayerActivity player = start("statusVideo", video(Host.statuses("b.mp4")));
        Player video = ((VideoPlayerHolder) page(player)).player;
        // With the loop setting left off, the holder attaches no loop listener.
        assertNull(((VideoPlayerHolder) page(player)).loopListener);
        AppStart.runUntil(video::isPlaying, "the video plays");
        // In this entry the media item's URI is the file path parsed as a URI. The loop test
        // compares against currentMedia.getUri() instead.
        assertEquals(Uri.parse(player.currentMedia.getFile().getPath()), video.getCurrentMediaItem().localConfiguration.uri);

        // Pausing the activity stops playback at once, as the assertion right after it shows.
        // After resume, nothing loops the video, so it reaches STATE_ENDED.
        AppStart.controller(player).pause();
        assertFalse(video.isPlaying());
        AppStart.controller(player).resume();
        AppStart.runUntil(() -> video.getPlaybackState() == Player.STATE_ENDED, "the video ends");
    }

    @Test
    public void deleteOnASavedListRemovesTheFileAndItsPageAndTheLastClosesTheViewer() throws IOException {
        // Two empty files in the download directory become the saved image list.
        assertTrue(new File(DownloadPaths.downloadDirFile, "x.jpg").createNewFile());
        assertTrue(new File(DownloadPaths.downloadDirFile, "y.jpg").createNewFile());
        FragmentActivity main = launch();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        AppStart.run(200);
        PlayerActivity player = open(main, grid(main.getWindow().getDecorView(), R.id.saved_image_list), 0);
        assertEquals("savedImage", player.mediaName);
        assertTrue(shown(player.getWindow().getDecorView(), R.id.play_delete));
        assertFalse(shown(player.getWindow().getDecorView(), R.id.play_save));
        File first = player.currentMedia.getFile();

        // The pool is busy until the viewer has moved to the next page: the file shown is deleted.
        CountDownLatch busy = new CountDownLatch(1);
        // Every worker in the shared pool blocks on the latch, so the delete task queues behind
        // them. The 15-second await frees the workers even if countDown is never reached.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) TaggedWrapper.getInstance().value;
        for (int i = 0; i < pool.getMaximumPoolSize(); i++) pool.submit(() -> busy.await(15, TimeUnit.SECONDS));
        player.deleteText.performClick();
        // The viewer has already moved on to the next page, so currentMedia now names the other
        // file.
        File next = player.currentMedia.getFile();
        busy.countDown();
        // The check waits for either file to vanish and then asserts which one did. This proves
        // the queued task deletes the file shown at the click, not the page current when it runs.
        AppStart.runUntil(() -> !first.exists() || !next.exists(), "a file is deleted");
        assertFalse("the file shown is deleted", first.exists());
        assertTrue("the next page's file stays", next.exists());
        // The pager and the store's list both drop to the one remaining item.
        assertEquals(1, player.pagerAdapter.getItemCount());
        assertEquals(1, StatusDataStore.getInstance().getList("savedImage").size());
        assertFalse(player.isFinishing());

        // Deleting the only page finishes the viewer straight away, with no waiting.
        player.deleteText.performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void adPagesComeEveryImageAdsPagesAndTakeNoAction() {
        // image_ads and play_native_diff are both set before the viewer starts, so its ad pages
        // follow these values.
        AppStart.publish(Map.of("image_ads", "2", "play_native_diff", "1"));
        File dir = Host.statuses("a.jpg", "b.jpg", "c.jpg", "d.jpg");
        PlayerActivity player = start("statusImage", new File(dir, "d.jpg"), new File(dir, "c.jpg"), new File(dir, "b.jpg"), new File(dir, "a.jpg"));
        AppStart.run(200);

        player.nextButton.performClick();
        settle(player);
        // After one step there are still only the four images, with no ad page yet.
        assertEquals(4, player.pagerAdapter.getItemCount());
        player.nextButton.performClick();
        settle(player);
        // Two pages on: a native ad page after this one, the first with the bottom layout.
        assertTrue(player.pagerAdapter.getItem(3) instanceof NativeAdItem);
        player.nextButton.performClick();
        settle(player);
        assertTrue(player.onAdPage);
        assertEquals(View.INVISIBLE, player.bottomBar.getVisibility());
        assertTrue(page(player) instanceof AdsViewHolder);
        // On an ad page, save, repost and share do nothing. No activity starts, no dialog appears
        // and the download directory stays empty.
        for (int id : new int[] {R.id.play_save, R.id.play_repost, R.id.play_share}) player.findViewById(id).performClick();
        AppStart.run(100);
        assertNull(shadowOf(player).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, DownloadPaths.downloadDirFile.list().length);

        player.nextButton.performClick();
        settle(player);
        assertEquals("a.jpg", player.currentMedia.fileName);
        assertFalse(player.onAdPage);
        // After a.jpg at position 4, position 5 is another ad page, and its class is exactly
        // AdItem rather than the NativeAdItem at position 3.
        assertEquals(AdItem.class, player.pagerAdapter.getItem(5).getClass());
    }

    @Test
    public void videoListsShowAnInterstitialEveryVideoInterPages() {
        // Both video interstitial values are 1, so one step between videos is enough to show it.
        AppStart.publish(Map.of("video_inter", "1", "video_inter_na", "1"));
        File dir = Host.statuses("a.mp4", "b.mp4");
        PlayerActivity player = start("statusVideo", new File(dir, "b.mp4"), new File(dir, "a.mp4"));
        AppStart.run(200);

        player.nextButton.performClick();
        settle(player);
        AppStart.runUntil(() -> AppStart.events("IN_PlayerActivity_4") > 0, "the interstitial is shown");
        // Showing the interstitial resets the viewer's counter to 0, and no ad page is added to
        // the two videos.
        assertEquals(0, (int) player.counter.getValue());
        assertEquals(2, player.pagerAdapter.getItemCount());
    }

    @Test
    public void aPositionPastTheListClosesTheViewer() {
        // The statusImage list is empty here, so position 2 is past its end.
        PlayerActivity player = (PlayerActivity) AppStart.start(new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("name", "statusImage").putExtra("position", 2));
        assertTrue(player.isFinishing());
        // No log under the FirebaseCrashlytics tag means the viewer closed without reporting the
        // bad position.
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").isEmpty());
    }
}
