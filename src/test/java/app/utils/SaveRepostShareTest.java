/*
 * Tests saving, reposting and sharing statuses end to end, both from the status grids' selection
 * bar and from PlayerActivity. Each test sets up status files and installed packages through Host,
 * launches, then acts only through clicks and dialogs. savedFiles waits for background saves to be
 * scanned and listed before reading the download folder. savedImages opens the Saved tab and waits
 * for its grid, choose answers the app-pick dialog, and readable checks that a receiving app could
 * open every content URI. Saves are checked on disk, through the media-scanner paths and as saved
 * marks on the cells.
 */
package app.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Grids.cell;
import static testsupport.Grids.grid;
import static testsupport.Grids.loaded;
import static testsupport.Grids.shown;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.demoapplication.common.DownloadPaths;
import com.example.demoapplication.common.StatusDataStore;
import com.example.demoapplication.pages.player.PlayerActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import media.MediaItem;
import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;
import testsupport.AppStart;
import testsupport.Grids;
import testsupport.Host;

/** Jobs 7 and 8: save, repost and share one status or the selection, from the grid and the viewer. */
@RunWith(RobolectricTestRunner.class)
public class SaveRepostShareTest {

    /** From the launcher to the main screen (a returning user with the folder grant). */
    private static FragmentActivity launch() {
        // The grant is given before launch so the status tabs load lists rather than the no-access
        // panel. The 100 ms run lets startup settle, and clearing started activities leaves only
        // those the test triggers.
        Host.grantMediaTree();
        AppStart.notFirstUse();
        FragmentActivity main = (FragmentActivity) AppStart.launch();
        AppStart.run(100);
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** The files in Download/StatusSaverAPP once count saves (on the pool) are done, scanned and in the saved list. */
    private static List<String> savedFiles(int count) {
        // The wait covers both the scanned paths and the savedImage list, so the folder is read
        // only once both reflect count saves.
        AppStart.runUntil(() -> ShadowMediaScannerConnection.getSavedPaths().size() >= count
                && StatusDataStore.getInstance().getList("savedImage").size() >= count, count + " files are saved");
        String[] names = DownloadPaths.downloadDirFile.list();
        // File.list gives no fixed order, so the names are sorted before comparing.
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    /** The Saved tab's image grid (the main screen's second tab, without a Business tab), once loaded with that many rows. */
    private static RecyclerView savedImages(FragmentActivity main, int rows) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        AppStart.run(200);
        app.saved.SavedMediaFragment tab = Grids.fragment(main, app.saved.SavedMediaFragment.class);
        // The loading flag must be false as well as the count matching, so a 0-row check cannot
        // pass before the load has started.
        AppStart.runUntil(() -> !tab.loading.get() && grid(tab.requireView(), R.id.saved_image_list).getAdapter().getItemCount() == rows,
                "the Saved tab lists " + rows + " rows");
        return grid(tab.requireView(), R.id.saved_image_list);
    }

    /** Picks the app-select dialog's button: WhatsApp (positive) or WhatsApp Business. */
    private static void choose(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
    }

    /** The receiving app may read each URI of the intent: the grant flag, and the status's bytes. */
    private static void readable(Intent intent, List<Uri> uris, String... names) throws IOException {
        // Besides the grant flag and one content URI per name, each URI is read back. The expected
        // bytes are the name itself, which identifies the status the URI points to.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(names.length, uris.size());
        for (int i = 0; i < names.length; i++) {
            assertEquals("content", uris.get(i).getScheme());
            try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uris.get(i))) {
                assertArrayEquals(names[i].getBytes(), in.readAllBytes());
            }
        }
    }

    @Test
    public void gridSaveCopiesTheStatusMarksItsCellAndTheSavedTabListsIt() {
        Host.statuses("a.jpg", "b.jpg");
        // ss_save is published as "1" before launch, and the grid's cells then show save_but.
        AppStart.publish(Map.of("ss_save", "1"));
        FragmentActivity main = launch();
        View tab = Grids.tab(main, app.statusui.StatusFragment.class);
        RecyclerView images = loaded(tab, R.id.status_image_list, 2);
        assertTrue(shown(cell(images, 0), R.id.save_but));

        // Row 0 is b.jpg, the newest, so only it is saved.
        cell(images, 0).findViewById(R.id.save_but).performClick();

        assertEquals(List.of("b.jpg"), savedFiles(1));
        assertEquals(Set.of(new File(DownloadPaths.downloadDirFile, "b.jpg").getAbsolutePath()), ShadowMediaScannerConnection.getSavedPaths());
        // The saved mark appears only after the background save, so the test polls for it.
        // Afterwards row 0 has lost its save button and row 1 stays unmarked.
        AppStart.runUntil(() -> shown(cell(grid(tab, R.id.status_image_list), 0), R.id.have_load), "the cell shows its saved mark");
        assertFalse(shown(cell(images, 0), R.id.save_but));
        assertFalse(shown(cell(images, 1), R.id.have_load));
        savedImages(main, 1);
    }

    @Test
    public void selectionSaveEndsSelectionMarksBothAndASecondSaveAddsNoDuplicate() {
        Host.statuses("a.jpg", "b.jpg", "c.jpg");
        FragmentActivity main = launch();
        savedImages(main, 0);  // the Saved tab has its list: it follows the saves
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // The looper runs after returning to tab 0 so the status grid can load again.
        AppStart.run(200);
        View tab = Grids.tab(main, app.statusui.StatusFragment.class);
        RecyclerView images = loaded(tab, R.id.status_image_list, 3);
        cell(images, 0).performLongClick();  // c.jpg
        cell(images, 2).performClick();      // a.jpg

        // moreDown saves both checked rows, c.jpg and a.jpg, and ends selection mode.
        main.findViewById(R.id.moreDown).performClick();

        assertEquals(List.of("a.jpg", "c.jpg"), savedFiles(2));
        assertFalse(shown(tab, R.id.moreSelectGroup));
        AppStart.runUntil(() -> !shown(cell(grid(tab, R.id.status_image_list), 0), R.id.selectBut), "the selection ends");
        assertTrue(shown(cell(images, 0), R.id.have_load));
        assertFalse(shown(cell(images, 1), R.id.have_load));
        assertTrue(shown(cell(images, 2), R.id.have_load));

        // Again with a saved item: only the new one is saved.
        cell(images, 0).performLongClick();
        // Row 1 is b.jpg. Row 0, c.jpg, is already saved and is not copied again, so the folder
        // ends with three distinct files.
        cell(images, 1).performClick();
        main.findViewById(R.id.moreDown).performClick();

        assertEquals(List.of("a.jpg", "b.jpg", "c.jpg"), savedFiles(3));
        // The Saved tab, opened before any save, now lists all three.
        savedImages(main, 3);
    }

    @Test
    public void viewerActsOnTheItemShownItsSavedMarkFollowsAndRepostGoesOnlyToAnInstalledWhatsApp() throws IOException {
        Host.statuses("a.jpg", "b.jpg");
        Host.install(Host.WHATSAPP);
        AppStart.settings().edit().putInt("autoOpenRate", 3).commit();
        FragmentActivity main = launch();
        cell(loaded(main.getWindow().getDecorView(), R.id.status_image_list, 2), 0).performClick();
        PlayerActivity viewer = (PlayerActivity) AppStart.follow(main);
        AppStart.run(200);
        // Opened on b.jpg; the buttons act on the page shown next.
        viewer.nextButton.performClick();
        // currentMedia changes only once the page settles, so the test waits for a.jpg before
        // keeping that item.
        AppStart.runUntil(() -> viewer.currentMedia.fileName.equals("a.jpg"), "the next page settles");
        MediaItem shown = viewer.currentMedia;

        // play_save swaps in play_saved and sets isSaved on the item kept above.
        viewer.findViewById(R.id.play_save).performClick();
        assertTrue(shown(viewer.getWindow().getDecorView(), R.id.play_saved));
        assertEquals(List.of("a.jpg"), savedFiles(1));
        assertTrue(shown.isSaved);

        viewer.findViewById(R.id.play_repost).performClick();
        choose(DialogInterface.BUTTON_POSITIVE);
        Intent repost = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, repost.getAction());
        assertEquals(Host.WHATSAPP, repost.getPackage());
        assertEquals(shown.getUri(), repost.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/*", repost.getType());

        // Share goes through the system chooser, wrapping an ACTION_SEND with no package so any
        // app can take it.
        viewer.findViewById(R.id.play_share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNull(share.getPackage());
        assertEquals(shown.getUri(), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // WhatsApp Business is not installed: nothing is sent, and nothing breaks.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        viewer.findViewById(R.id.play_repost).performClick();
        choose(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(viewer).getNextStartedActivity());

        // Back on the main screen: the cell's saved mark, and the Saved tab lists the file.
        viewer.findViewById(R.id.play_close).performClick();
        // The viewer is torn down and main restarted by hand, then the grid is polled until row 1,
        // a.jpg, shows its saved mark.
        AppStart.controller(viewer).pause().stop().destroy();
        AppStart.controller(main).restart().resume();
        AppStart.runUntil(() -> grid(main.getWindow().getDecorView(), R.id.status_image_list).getAdapter().getItemCount() == 2
                && shown(cell(grid(main.getWindow().getDecorView(), R.id.status_image_list), 1), R.id.have_load), "the cell shows its saved mark");
        RecyclerView saved = savedImages(main, 1);

        // The saved file in the viewer, reposted through the app's FileProvider.
        cell(saved, 0).performClick();
        Activity savedViewer = AppStart.follow(main);
        savedViewer.findViewById(R.id.play_repost).performClick();
        choose(DialogInterface.BUTTON_POSITIVE);
        Intent sent = shadowOf(savedViewer).getNextStartedActivity();
        assertEquals(Host.WHATSAPP, sent.getPackage());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The saved copy's URI uses the app's own authority, the package name plus ".provider",
        // and readable confirms it opens to a.jpg's bytes with the read grant.
        assertEquals(savedViewer.getPackageName() + ".provider", uri.getAuthority());
        readable(sent, List.of(uri), "a.jpg");
    }

    @Test
    public void businessSelectionSharesThroughTheChooserAndRepostsToWhatsAppBusiness() throws IOException {
        // With Business statuses, tab 1 holds app.status.StatusFragment rather than the Saved tab.
        Host.businessStatuses("d.jpg", "e.jpg", "f.jpg");
        Host.install(Host.WHATSAPP_BUSINESS);
        FragmentActivity main = launch();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        AppStart.run(200);
        View tab = Grids.tab(main, app.status.StatusFragment.class);
        RecyclerView images = loaded(tab, R.id.status_image_list, 3);
        cell(images, 0).performLongClick();  // f.jpg
        cell(images, 2).performClick();      // d.jpg

        // moreShare sends both checked rows, f.jpg then d.jpg, as one ACTION_SEND_MULTIPLE inside
        // the chooser, then ends selection once the looper runs.
        tab.findViewById(R.id.moreShare).performClick();

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shared.getAction());
        readable(shared, shared.getParcelableArrayListExtra(Intent.EXTRA_STREAM), "f.jpg", "d.jpg");
        AppStart.run(50);
        assertFalse(shown(tab, R.id.moreSelectGroup));
        grid(tab, R.id.status_image_list);
        assertFalse(shown(cell(images, 0), R.id.selectBut));

        // WhatsApp is not installed: no intent, selection mode ends.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only row 1 is selected. The positive choice targets the uninstalled Host.WHATSAPP, so
        // nothing starts, yet selection still ends.
        cell(images, 1).performLongClick();
        tab.findViewById(R.id.moreRepost).performClick();
        choose(DialogInterface.BUTTON_POSITIVE);
        AppStart.run(50);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(shown(tab, R.id.moreSelectGroup));

        // Rows 0 and 1, f.jpg and e.jpg, go by the negative choice to the installed Business
        // package as one multiple send, and exactly one intent is started.
        cell(images, 0).performLongClick();
        cell(images, 1).performClick();
        tab.findViewById(R.id.moreRepost).performClick();
        choose(DialogInterface.BUTTON_NEGATIVE);

        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        assertEquals(Host.WHATSAPP_BUSINESS, sent.getPackage());
        ArrayList<Uri> uris = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        readable(sent, uris, "f.jpg", "e.jpg");
        assertNull(shadowOf(main).getNextStartedActivity());
        // The bar closes after the send once the looper runs.
        AppStart.run(50);
        assertFalse(shown(tab, R.id.moreSelectGroup));
    }
}
