/*
 * Robolectric tests drive the main screen's Saved tab end to end. Each test writes files into
 * DownloadPaths.downloadDirFile through saved, may publish one remote flag, launches as a
 * returning user and selects the Saved tab. It then acts on the image or video grid through the
 * testsupport helpers. AppStart.run and runUntil advance the looper so that loads, deletions and
 * broadcasts settle before anything is asserted. StatusDataStore's lists and the host's status
 * folder are shared with the Status tab, which is how a delete here clears a saved mark there.
 */
package app.saved;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Grids.cell;
import static testsupport.Grids.checked;
import static testsupport.Grids.grid;
import static testsupport.Grids.shown;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.demoapplication.common.DownloadPaths;
import com.example.demoapplication.common.StatusDataStore;
import com.example.demoapplication.pages.hint.GuideActivity;
import com.example.demoapplication.pages.player.PlayerActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;
import testsupport.AppStart;
import testsupport.Grids;
import testsupport.Host;

/** Job 10: the Saved tab lists Download/StatusSaverAPP; open, delete, repost and share from it. */
@RunWith(RobolectricTestRunner.class)
public class SavedMediaFragmentTest {

    /** Files in the saved folder, later names newer. */
    private static void saved(String... names) throws IOException {
        // mkdirs creates the folder on the first call and does nothing once it exists.
        DownloadPaths.downloadDirFile.mkdirs();
        // The base time lies names.length seconds in the past, so the last file ends one second
        // before now: three names get now-3000, now-2000 and now-1000 ms. Later arguments are
        // therefore newer, and the grid lists the newest first.
        long time = System.currentTimeMillis() - names.length * 1000L;
        for (int i = 0; i < names.length; i++) {
            File file = new File(DownloadPaths.downloadDirFile, names[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file holds its own name's bytes, so no saved file is empty.
                out.write(names[i].getBytes());
            }
            // The time is set after the stream has closed, so the write cannot overwrite it.
            file.setLastModified(time + i * 1000L);
        }
    }

    /** From the launcher (a returning user) to the main screen's Saved tab. */
    private static SavedMediaFragment savedTab(String remoteKey) {
        // A null key publishes nothing; otherwise that key is published as "1" (for example
        // "show_delete", which shows the delete buttons).
        if (remoteKey != null) AppStart.publish(Map.of(remoteKey, "1"));
        AppStart.notFirstUse();
        FragmentActivity main = (FragmentActivity) AppStart.launch();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The Saved tab is the second-to-last main tab; Settings is the last.
        tabs.getTabAt(tabs.getTabCount() - 2).select();
        // The 300 ms let the tab's fragment be created before Grids.fragment looks it up.
        AppStart.run(300);
        return Grids.fragment(main, SavedMediaFragment.class);
    }

    private static RecyclerView images(SavedMediaFragment tab) {
        // The image grid lives in the child imagesFragment; requireView throws if that page's view
        // is not built yet.
        return grid(tab.imagesFragment.requireView(), R.id.saved_image_list);
    }

    private static void videos(SavedMediaFragment tab) {
        ((TabLayout) tab.requireView().findViewById(R.id.saved_tabLayout)).getTabAt(1).select();
        AppStart.run(200);
    }

    /**
     * Returns isSaved of the first item in the named StatusDataStore list whose fileName matches.
     * If the name is absent, it fails instead of returning false, so a missing row is never
     * mistaken for an unsaved one.
     */
    private static boolean savedMark(String list, String name) {
        for (media.MediaItem item : StatusDataStore.getInstance().getList(list)) {
            if (item.fileName.equals(name)) return item.isSaved;
        }
        throw new AssertionError(name + " not in " + list);
    }

    @Test
    public void savedImagesAndVideosApartEmptyHelpPullAndAutoSavedBroadcast() throws IOException {
        saved("a.jpg", "b.jpg");
        // With save_native at "0", the two files give exactly two rows and no ad row.
        AppStart.publish(Map.of("save_native", "0"));
        SavedMediaFragment tab = savedTab(null);
        FragmentActivity main = tab.requireActivity();

        // runUntil keeps stepping the looper until the condition holds, or it fails with the
        // message.
        AppStart.runUntil(() -> images(tab).getAdapter().getItemCount() == 2, "the Saved tab lists both, with no ad rows");
        RecyclerView images = images(tab);
        assertTrue(images.getLayoutManager() instanceof StaggeredGridLayoutManager);
        // show_delete is not published in this test, so the delete button stays hidden.
        assertFalse(shown(cell(images, 1), R.id.deleteBut));  // show_delete is 0 by default
        assertFalse(shown(tab.imagesFragment.requireView(), R.id.none_data));
        tab.requireView().findViewById(R.id.helpButtonSd).performClick();
        // getNextStartedActivity consumes the intent, so the next check sees only later launches.
        assertEquals(GuideActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        videos(tab);
        View videoPage = tab.videosFragment.requireView();
        // The video page starts empty because only images were saved.
        AppStart.runUntil(() -> shown(videoPage, R.id.none_data), "the empty page shows its help");
        videoPage.findViewById(R.id.openHowToUse).performClick();
        assertEquals(GuideActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        saved("v.mp4");
        // The new file appears only after a pull calls the page's refresh.
        Grids.pull(videoPage.findViewById(R.id.swipe_refresh));
        RecyclerView videos = grid(videoPage, R.id.saved_video_list);
        assertEquals(1, videos.getAdapter().getItemCount());
        assertTrue(shown(cell(videos, 0), R.id.video_play));
        AppStart.runUntil(() -> !shown(videoPage, R.id.none_data), "the help goes");

        // The service's auto-save announces a new file.
        saved("w.mp4");
        // The action string comes from the autoMediaSaved resource, and setPackage keeps the
        // broadcast inside the app. The list must grow to two without any pull.
        main.sendBroadcast(new Intent(main.getString(R.string.autoMediaSaved)).setPackage(main.getPackageName()));
        AppStart.runUntil(() -> videos.getAdapter().getItemCount() == 2, "the auto-saved file is listed");
    }

    @Test
    public void deleteButtonAsksAndOkDeletesTheFileTheRowAndTheSavedMark() throws IOException {
        // a.jpg and b.jpg are statuses in the granted media tree, so StatusDataStore's statusImage
        // list holds both; only a.jpg is also saved.
        Host.statuses("a.jpg", "b.jpg");
        Host.grantMediaTree();
        saved("a.jpg");
        SavedMediaFragment tab = savedTab("show_delete");
        AppStart.runUntil(() -> images(tab).getAdapter().getItemCount() == 1, "the Saved tab lists a.jpg");
        assertTrue(savedMark("statusImage", "a.jpg"));
        RecyclerView images = images(tab);
        View cell = cell(images, 0);
        assertTrue(shown(cell, R.id.deleteBut));

        cell.findViewById(R.id.deleteBut).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the dialog and keeps both the row and the file.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, images.getAdapter().getItemCount());
        // The same cell is clicked again to reopen the dialog, and its positive button confirms.
        cell.findViewById(R.id.deleteBut).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The row goes at once, while the file deletion is awaited with runUntil below.
        assertEquals(0, images.getAdapter().getItemCount());
        assertFalse(savedMark("statusImage", "a.jpg"));
        AppStart.runUntil(() -> !new File(DownloadPaths.downloadDirFile, "a.jpg").exists(), "the file is deleted");
        AppStart.runUntil(() -> shown(tab.imagesFragment.requireView(), R.id.none_data), "the empty page shows its help");
        // Back on the Status tab the status has lost its saved mark.
        ((TabLayout) tab.requireActivity().findViewById(R.id.tabLayout)).getTabAt(0).select();
        AppStart.run(200);
        View main = tab.requireActivity().getWindow().getDecorView();
        // The Status tab still lists both statuses; only the saved badge (have_load) on cell 1
        // must disappear.
        AppStart.runUntil(() -> grid(main, R.id.status_image_list).getAdapter().getItemCount() == 2
                && !shown(cell(grid(main, R.id.status_image_list), 1), R.id.have_load), "the status loses its saved mark");
    }

    @Test
    public void selectionOfTwoIsDeletedFromTheBar() throws IOException {
        Host.statuses("a.jpg", "b.jpg");
        Host.grantMediaTree();
        saved("a.jpg", "b.jpg", "c.jpg");
        SavedMediaFragment tab = savedTab(null);
        AppStart.runUntil(() -> images(tab).getAdapter().getItemCount() == 3, "the Saved tab lists the three");
        RecyclerView images = images(tab);

        // A long press starts selection with the newest file, which is cell 0.
        cell(images, 0).performLongClick();  // c.jpg
        images(tab);
        cell(images, 2).performClick();  // a.jpg
        images(tab);
        // The tap on cell 2 adds a.jpg, so the selection holds two files.
        assertTrue(checked(cell(images, 2)));
        // The bar's delete acts without a dialog; no dialog button is pressed here.
        tab.requireView().findViewById(R.id.moreDelete).performClick();

        assertFalse(shown(tab.requireView(), R.id.moreSelectGroup));
        // Three rows minus the two selected leave one.
        AppStart.runUntil(() -> images.getAdapter().getItemCount() == 1, "the rows are removed");
        assertFalse(new File(DownloadPaths.downloadDirFile, "a.jpg").exists());
        assertFalse(new File(DownloadPaths.downloadDirFile, "c.jpg").exists());
        assertFalse(savedMark("statusImage", "a.jpg"));
        // b.jpg is still in the folder, so its status keeps the saved mark.
        assertTrue(savedMark("statusImage", "b.jpg"));
        // The remaining cell has no select box, which shows that selection mode ended with the
        // delete.
        assertFalse(shown(cell(images, 0), R.id.selectBut));
    }

    @Test
    public void repostAndShareSendTheSelection() throws IOException {
        saved("a.jpg", "b.jpg");
        // The package Host.WHATSAPP is installed so repost has a target app.
        Host.install(Host.WHATSAPP);
        SavedMediaFragment tab = savedTab(null);
        FragmentActivity main = tab.requireActivity();
        AppStart.runUntil(() -> images(tab).getAdapter().getItemCount() == 2, "the Saved tab lists both");
        RecyclerView images = images(tab);
        // Earlier launches are cleared so that the next started activity is the repost intent.
        shadowOf(main).clearNextStartedActivities();

        // Cell 1 holds the older file, a.jpg.
        cell(images, 1).performLongClick();
        tab.requireView().findViewById(R.id.moreRepost).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The grid is read again through images(tab) while waiting for the select boxes to go.
        AppStart.runUntil(() -> !shown(cell(images(tab), 0), R.id.selectBut), "the selection ends");
        Intent repost = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, repost.getAction());
        assertEquals(Host.WHATSAPP, repost.getPackage());
        ArrayList<Uri> uris = repost.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        // The single stream URI points into the saved folder and at the selected file.
        assertTrue(uris.get(0).toString().endsWith("/Download/StatusSaverAPP/a.jpg"));
        assertFalse(shown(tab.requireView(), R.id.moreSelectGroup));

        cell(images(tab), 0).performLongClick();
        // The long press on cell 0 and the tap on cell 1 select both images.
        cell(images(tab), 1).performClick();
        tab.requireView().findViewById(R.id.moreShare).performClick();
        AppStart.runUntil(() -> !shown(tab.requireView(), R.id.moreSelectGroup), "the selection ends");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Share goes through a chooser that wraps the send intent, unlike repost, which targets
        // one package.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void tapOpensTheViewerOnTheSavedListAndCloseAndBackLeaveSelection() throws IOException {
        // The four images go to the image grid and v.mp4 to the video grid.
        saved("a.jpg", "b.jpg", "c.jpg", "d.jpg", "v.mp4");
        SavedMediaFragment tab = savedTab(null);
        FragmentActivity main = tab.requireActivity();
        AppStart.runUntil(() -> images(tab).getAdapter().getItemCount() == 5, "the Saved tab lists d, c, b, the ad row (save_native 3), a");
        RecyclerView images = images(tab);
        shadowOf(main).clearNextStartedActivities();

        // The viewer receives the list name and the tapped adapter position, 3.
        cell(images, 3).performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("savedImage", viewer.getStringExtra("name"));
        assertEquals(3, viewer.getIntExtra("position", -1));

        cell(images, 0).performLongClick();
        assertTrue(shown(tab.requireView(), R.id.moreSelectGroup));
        // moreClose ends selection without acting on the selected items.
        tab.requireView().findViewById(R.id.moreClose).performClick();
        AppStart.runUntil(() -> !shown(cell(images(tab), 0), R.id.selectBut), "the selection ends");
        assertFalse(shown(tab.requireView(), R.id.moreSelectGroup));

        cell(images, 0).performLongClick();
        // Back while selecting ends the selection instead of closing the main screen.
        AppStart.back(main);
        AppStart.run(100);
        assertFalse(shown(tab.requireView(), R.id.moreSelectGroup));
        assertFalse(main.isFinishing());
        // The selection is also cleared in the fragment's selectedItem field, which becomes the
        // empty string.
        assertEquals("", tab.selectedItem);

        // Leaving the page ends the selection too.
        cell(images, 0).performLongClick();
        videos(tab);
        assertFalse(shown(tab.requireView(), R.id.moreSelectGroup));
        // The only video is cell 0 of the video grid, so the viewer gets position 0 in
        // "savedVideo".
        cell(grid(tab.videosFragment.requireView(), R.id.saved_video_list), 0).performClick();
        viewer = shadowOf(main).getNextStartedActivity();
        assertEquals("savedVideo", viewer.getStringExtra("name"));
        assertEquals(0, viewer.getIntExtra("position", -1));
    }
}
