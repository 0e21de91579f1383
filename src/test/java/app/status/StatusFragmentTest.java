/*
 * Robolectric tests cover the second main tab, which shows the business statuses: access granting,
 * image and video lists, refresh, the viewer, and multi-select. Each test places files through
 * Host, launches as a returning user and selects the tab. Host.grantMediaTree gives access up
 * front, or Host.pickTree answers the picker. Grids.loaded waits until a list reaches an expected
 * count. One media-tree grant serves both status tabs, so granting on one tab also loads the
 * other.
 */
package app.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Grids.cell;
import static testsupport.Grids.checked;
import static testsupport.Grids.grid;
import static testsupport.Grids.loaded;
import static testsupport.Grids.shown;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.demoapplication.common.StringHolder;
import com.example.demoapplication.pages.player.PlayerActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;
import testsupport.AppStart;
import testsupport.Grids;
import testsupport.Host;

/** Jobs 3, 5 and 9 on the WhatsApp Business tab. */
@RunWith(RobolectricTestRunner.class)
public class StatusFragmentTest {

    /** Selects the main screen's Business tab. */
    private static StatusFragment businessTab(FragmentActivity main) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The 200 ms let the tab's fragment attach before Grids.fragment looks it up.
        AppStart.run(200);
        return Grids.fragment(main, StatusFragment.class);
    }

    /** From the launcher to the main screen, as a returning user. */
    private static FragmentActivity launch() {
        AppStart.notFirstUse();
        return (FragmentActivity) AppStart.launch();
    }

    private static void showVideos(View tab) {
        ((TabLayout) tab.findViewById(R.id.status_tabLayout)).getTabAt(1).select();
        // Index 1 of status_tabLayout is the video page.
        AppStart.run(100);
    }

    @Test
    public void grantOnTheBusinessTabLoadsItAndTheWhatsAppTab() {
        Host.statuses("a.jpg");
        // No access is granted yet, so both status tabs show the noPermission view.
        Host.businessStatuses("d.jpg", "e.mp4");
        FragmentActivity main = launch();
        View whatsApp = Grids.tab(main, app.statusui.StatusFragment.class);
        assertTrue(shown(whatsApp, R.id.noPermission));
        View business = businessTab(main).requireView();
        assertTrue(shown(business, R.id.noPermission));
        // The pages switch before their lists exist.
        ((TabLayout) business.findViewById(R.id.status_tabLayout)).getTabAt(1).select();
        ((TabLayout) business.findViewById(R.id.status_tabLayout)).getTabAt(0).select();

        business.findViewById(R.id.getPerm).performClick();
        // getPerm launches the folder picker; pickTree returns MEDIA_TREE to the main screen as
        // the result.
        Host.pickTree(main, Host.MEDIA_TREE);
        // The business image list counts only d.jpg; e.mp4 goes to the video list.
        loaded(business, R.id.status_image_list, 1);

        assertFalse(shown(business, R.id.noPermission));
        // The WhatsApp tab, first shown without access, loads its lists when it comes back.
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // The first tab had no access when it was first shown, and it loads a.jpg once it is
        // selected again.
        loaded(whatsApp, R.id.status_image_list, 1);
        assertFalse(shown(whatsApp, R.id.noPermission));
        // Two parents above the list sits the view whose swipe-refresh help stays hidden once
        // items load.
        assertFalse(shown((View) whatsApp.findViewById(R.id.status_image_list).getParent().getParent(), R.id.swipe_refresh_help));
    }

    @Test
    public void businessListsImagesAndVideosApartRefreshesAndOpensTheViewer() throws IOException {
        File folder = Host.businessStatuses("d.jpg", "e.mp4", "f.jpg");
        Host.grantMediaTree();
        FragmentActivity main = launch();
        View tab = businessTab(main).requireView();
        // d.jpg and f.jpg are images; e.mp4 is the only video.
        loaded(tab, R.id.status_image_list, 2);
        showVideos(tab);
        RecyclerView videos = grid(tab, R.id.status_video_list);
        assertEquals(1, videos.getAdapter().getItemCount());
        assertTrue(shown(cell(videos, 0), R.id.video_play));

        new File(folder, "g.mp4").createNewFile();
        // The video list's parent is the SwipeRefreshLayout, and the pull picks up g.mp4.
        Grids.pull((SwipeRefreshLayout) videos.getParent());
        assertEquals(2, grid(tab, R.id.status_video_list).getAdapter().getItemCount());

        cell(videos, 1).performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("bStatusVideo", viewer.getStringExtra("name"));
        // The viewer receives the list name and the tapped position, 1.
        assertEquals(1, viewer.getIntExtra("position", -1));
    }

    @Test
    public void aPageWhoseViewIsMadeAgainStillStopsItsSpinner() {
        Host.businessStatuses("d.jpg");
        Host.grantMediaTree();
        StatusListFragment page = businessTab(launch()).imageFragment;
        View first = page.requireView();
        // Detaching and attaching with commitNow rebuilds the page's view synchronously.
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();

        assertNotSame(first, page.requireView());
        // swipeRefresh now points into the rebuilt view. It is set spinning, and the
        // "updateBStatusFinished" event on the default EventBus must stop it.
        page.swipeRefresh.setRefreshing(true);
        EventBus.getDefault().post(new StringHolder("updateBStatusFinished"));
        assertFalse(page.swipeRefresh.isRefreshing());
    }

    @Test
    public void longPressSelectsTapsToggleCloseAndBackLeave() {
        Host.businessStatuses("d.jpg", "e.jpg");
        Host.grantMediaTree();
        FragmentActivity main = launch();
        StatusFragment tab = businessTab(main);
        View bar = tab.requireView().findViewById(R.id.moreSelectGroup);
        RecyclerView images = loaded(tab.requireView(), R.id.status_image_list, 2);

        cell(images, 0).performLongClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        // backCallback is enabled while selecting, so Back goes to the selection first.
        assertTrue(tab.backCallback.isEnabled());
        cell(images, 1).performClick();
        // The tap on cell 1 adds it and the tap on cell 0 removes it, leaving only cell 1 checked.
        cell(images, 0).performClick();
        grid(tab.requireView(), R.id.status_image_list);
        assertFalse(checked(cell(images, 0)));
        assertTrue(checked(cell(images, 1)));

        tab.requireView().findViewById(R.id.moreClose).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        grid(tab.requireView(), R.id.status_image_list);
        // Closing hides the bar and removes the select boxes from the cells.
        assertFalse(shown(cell(images, 1), R.id.selectBut));

        cell(images, 1).performLongClick();
        AppStart.back(main);
        assertEquals(View.GONE, bar.getVisibility());
        // Back ends the selection, disables the callback and leaves the main screen open.
        assertFalse(tab.backCallback.isEnabled());
        assertFalse(main.isFinishing());
    }
}
