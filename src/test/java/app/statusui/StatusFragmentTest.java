/*
 * Drives the main screen's status tab under Robolectric, starting each test from a fresh launch as
 * a returning user. Host sets up the device state: status files, the media-tree grant and
 * installed packages. AppStart launches the app and runs the looper, and Grids finds the tab's
 * RecyclerViews and reads their cells. The tests cover the no-access panel and the folder pick,
 * the split into image and video lists with saved marks, the empty-list help and its two refresh
 * paths, and the long-press selection mode with its back callback.
 */
package app.statusui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.demoapplication.common.DownloadPaths;
import com.example.demoapplication.pages.hint.HintActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;
import testsupport.AppStart;
import testsupport.Grids;
import testsupport.Host;

/** Jobs 3, 4 and 9 on the WhatsApp tab: storage access, the status lists, selection mode. */
@RunWith(RobolectricTestRunner.class)
public class StatusFragmentTest {

    /** From the launcher to the main screen (a returning user), on the WhatsApp tab. */
    static FragmentActivity launch() {
        // The returning-user state is set before launch, because launch reads it at startup.
        AppStart.notFirstUse();
        return (FragmentActivity) AppStart.launch();
    }

    @Test
    public void withoutAccessGetPermAsksForTheFolderAndThePickLoadsTheLists() {
        // Status files exist but no tree grant is given, so the tab opens on the noPermission
        // panel instead of the lists.
        Host.statuses("a.jpg", "b.mp4");
        // hint_on is published as "1" before launch, and the later getPerm click is checked to
        // start HintActivity.
        AppStart.publish(Map.of("hint_on", "1"));
        FragmentActivity main = launch();
        View noPermission = main.findViewById(R.id.noPermission);
        assertEquals(View.VISIBLE, noPermission.getVisibility());
        // The pages switch before their lists exist.
        TabLayout pages = main.findViewById(R.id.status_tabLayout);
        // Nothing is asserted for these selections; the test passes only if switching pages with
        // no lists built throws nothing.
        pages.getTabAt(1).select();
        pages.getTabAt(0).select();

        // The user backs out of the picker: refused, still no access.
        main.findViewById(R.id.getPerm).performClick();
        // A null pick is the cancelled picker result: the app shows the permission_failed toast
        // and keeps the panel visible.
        Host.pickTree(main, null);
        assertEquals(main.getString(R.string.permission_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, noPermission.getVisibility());

        main.findViewById(R.id.getPerm).performClick();
        assertEquals(HintActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Picking MEDIA_TREE grants access, and only a.jpg is an image, so the image list settles
        // at one row.
        Host.pickTree(main, Host.MEDIA_TREE);
        loaded(main.getWindow().getDecorView(), R.id.status_image_list, 1);

        // The panel hides only after a successful pick.
        assertEquals(View.GONE, noPermission.getVisibility());
    }

    @Test
    public void imagesAndVideosApartWithSavedMarks() throws IOException {
        // Two images and one video. A file named a.jpg in the download folder is enough to mark
        // that status as saved, even though it is empty.
        Host.statuses("a.jpg", "b.mp4", "c.jpg");
        Host.grantMediaTree();
        new File(DownloadPaths.downloadDirFile, "a.jpg").createNewFile();
        FragmentActivity main = launch();
        View root = Grids.tab(main, StatusFragment.class);

        // loaded waits for the two .jpg rows; b.mp4 goes to the video list instead.
        RecyclerView images = loaded(root, R.id.status_image_list, 2);
        assertFalse(shown(cell(images, 0), R.id.have_load));  // c.jpg, the newest
        assertTrue(shown(cell(images, 1), R.id.have_load));   // a.jpg, already saved
        assertFalse(shown(cell(images, 0), R.id.video_play));
        ((TabLayout) root.findViewById(R.id.status_tabLayout)).getTabAt(1).select();
        // The looper runs 100 ms so the video page can load after the tab switch.
        AppStart.run(100);
        RecyclerView videos = grid(root, R.id.status_video_list);
        assertEquals(1, videos.getAdapter().getItemCount());
        assertTrue(shown(cell(videos, 0), R.id.video_play));
        // The help view is looked up on the list's grandparent, the page that holds both; a
        // non-empty list keeps it hidden.
        assertFalse(shown((View) videos.getParent().getParent(), R.id.swipe_refresh_help));
    }

    @Test
    public void emptyHelpThenNewFilesShowAfterPullToRefreshAndOnTheNewStatusBroadcast() throws IOException {
        // With no names, statuses makes an empty folder and returns it, so the test can add files
        // to it later.
        File folder = Host.statuses();
        Host.grantMediaTree();
        // Host.WHATSAPP is installed so that openWA has a package to start.
        Host.install(Host.WHATSAPP);
        FragmentActivity main = launch();
        View page = (View) main.findViewById(R.id.status_image_list).getParent().getParent();
        // The help appears only once the empty load finishes, so the test waits for it.
        AppStart.runUntil(() -> shown(page, R.id.swipe_refresh_help), "the empty list shows its help");
        page.findViewById(R.id.openWA).performClick();
        assertEquals(Host.WHATSAPP, shadowOf(main).getNextStartedActivity().getComponent().getPackageName());

        new File(folder, "b.jpg").createNewFile();
        // The file exists before the pull, so the refresh finds it, hides the help and lists one
        // row.
        Grids.pull(page.findViewById(R.id.swipe_refresh_help));
        assertFalse(shown(page, R.id.swipe_refresh_help));
        RecyclerView images = grid(page, R.id.status_image_list);
        assertEquals(1, images.getAdapter().getItemCount());

        new File(folder, "c.jpg").createNewFile();
        // Sending the newStatusBroadcast action with c.jpg now on disk makes the list reload to
        // two rows.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(main.getString(R.string.newStatusBroadcast)));
        AppStart.runUntil(() -> images.getAdapter().getItemCount() == 2, "the broadcast's new file is listed");
    }

    @Test
    public void longPressSelectsTapsToggleCloseAndBackLeave() {
        Host.statuses("a.jpg", "b.jpg");
        Host.grantMediaTree();
        FragmentActivity main = launch();
        StatusFragment tab = Grids.fragment(main, StatusFragment.class);
        View bar = main.findViewById(R.id.moreSelectGroup);
        RecyclerView images = loaded(tab.requireView(), R.id.status_image_list, 2);
        // Activities started during launch are cleared, so the null check later sees only what the
        // taps start.
        shadowOf(main).clearNextStartedActivities();

        // A long press enters selection mode: the bar shows, the back callback turns on, every
        // cell shows selectBut and the pressed cell is checked.
        cell(images, 0).performLongClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(tab.backPressedCallback.isEnabled());
        grid(tab.requireView(), R.id.status_image_list);
        assertTrue(shown(cell(images, 1), R.id.selectBut));
        assertTrue(checked(cell(images, 0)));
        // In selection mode taps toggle the check and do not open the viewer: row 1 ends checked,
        // row 0 unchecked, and no activity starts.
        cell(images, 1).performClick();
        cell(images, 0).performClick();
        grid(tab.requireView(), R.id.status_image_list);
        assertFalse(checked(cell(images, 0)));
        assertTrue(checked(cell(images, 1)));
        assertNull(shadowOf(main).getNextStartedActivity());

        // moreClose leaves selection mode and hides the select buttons.
        main.findViewById(R.id.moreClose).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        grid(tab.requireView(), R.id.status_image_list);
        assertFalse(shown(cell(images, 1), R.id.selectBut));

        // This enters selection again. Back leaves it through backPressedCallback, which is then
        // disabled. The activity does not finish, so the press was consumed.
        cell(images, 1).performLongClick();
        AppStart.back(main);
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(tab.backPressedCallback.isEnabled());
        assertFalse(main.isFinishing());
    }
}
