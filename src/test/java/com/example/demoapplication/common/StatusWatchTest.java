/*
 * Drives ForegroundService end to end. launchWith stores the first-use state and the given
 * switches, launches to the main screen and delivers the service that launch started. The tests
 * then write files into the host's status folders with newStatus and pump the loopers until the
 * notification, the saved copy or the refreshed Saved list appears. The last test skips the launch
 * and restarts the service on its own.
 */
package com.example.demoapplication.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;
import testsupport.AppStart;
import testsupport.Grids;
import testsupport.Host;
import testsupport.Services;

/**
 * Job 12: the background service watches the status folders (Robolectric's FileObserver delivers
 * the folder's real create events), posts the new-status notification and auto-saves.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusWatchTest {

    /** WhatsApp writing a new status into the folder. */
    private static void newStatus(File folder, String name) throws IOException {
        // The file's content is its own name, so a saved copy can later be checked byte for byte
        // against it.
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            out.write(name.getBytes());
        }
    }

    /** From the launcher, with the switches stored on, to the main screen; the service it starts runs. */
    private static Activity launchWith(String... switches) {
        AppStart.notFirstUse();
        SharedPreferences.Editor editor = AppStart.settings().edit().putInt("showRemoveAd", 2);
        for (String name : switches) editor.putBoolean(name, true);
        // commit, unlike apply, writes synchronously, so the switches are stored before the launch
        // reads them.
        editor.commit();
        Activity main = AppStart.launch();
        // The launch must have started exactly this service; Services.deliver hands it over so it
        // runs.
        assertTrue(Services.deliver() instanceof ForegroundService);
        return main;
    }

    @Test
    public void newStatusIsNotifiedAfterTheMainScreenClosedAndItsTapOpensItsTab() throws IOException {
        Host.statuses("a.jpg");
        File business = Host.businessStatuses("b.jpg");
        Activity main = launchWith("notification");
        main.finish();
        // The main screen is taken all the way to destroy, so the notification below can only come
        // from the service.
        AppStart.controller(main).pause().stop().destroy();

        // The new file goes into the Business folder and is an mp4, which decides both the main
        // tab and the sub-tab the tap must open.
        newStatus(business, "new.mp4");
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // runUntil pumps until the folder's create event has become a posted notification under id
        // 1123.
        AppStart.runUntil(() -> shadowOf(notifications).getNotification(1123) != null, "the new status is notified");
        Notification notification = shadowOf(notifications).getNotification(1123);
        assertEquals(R.layout.custom_notification, notification.contentView.getLayoutId());

        // The tap: the splash, then the Business tab (there with its folder) on its videos.
        FragmentActivity opened = (FragmentActivity) AppStart.launch(shadowOf(notification.contentIntent).getSavedIntent());
        assertEquals(List.of("Status", "Business", "Saved", "Settings"), Grids.titles(opened));
        // Index 1 is Business in the title order above; for it the WA button is hidden and the WAB
        // button shown.
        assertEquals(1, ((TabLayout) opened.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        assertEquals(View.GONE, opened.findViewById(R.id.WABut).getVisibility());
        assertEquals(View.VISIBLE, opened.findViewById(R.id.WABBut).getVisibility());
        View businessTab = Grids.tab(opened, app.status.StatusFragment.class);
        // Sub-tab 1 of the Business fragment is selected because the new status is an mp4.
        assertEquals(1, ((TabLayout) businessTab.findViewById(R.id.status_tabLayout)).getSelectedTabPosition());
    }

    @Test
    public void autoSaveSavesTheNewStatusAndTheSavedTabShowsIt() throws IOException {
        File statuses = Host.statuses("a.jpg");
        Host.grantMediaTree();
        Activity main = launchWith("autoSave");
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Selecting tab 1 and running 50 ms lets saved_image_list be created and filled before the
        // baseline count is taken.
        tabs.getTabAt(1).select();
        AppStart.run(50);
        RecyclerView saved = main.findViewById(R.id.saved_image_list);
        // Only growth past this baseline is awaited, so files saved earlier don't matter.
        int shown = saved.getAdapter().getItemCount();

        newStatus(statuses, "new.jpg");
        File copy = new File(DownloadPaths.downloadDirFile, "new.jpg");
        AppStart.runUntil(copy::exists, "the new status is saved");
        assertEquals("new.jpg", new String(Files.readAllBytes(copy.toPath())));
        // The copy alone isn't enough: the Saved list must refresh by itself, with no tab switch,
        // and be visible.
        AppStart.runUntil(() -> saved.getAdapter().getItemCount() > shown, "the Saved tab shows it");
        assertEquals(View.VISIBLE, saved.getVisibility());
    }

    @Test
    public void stickyRestartWatchesAgainInTheForeground() {
        // No launch here: only the switches are stored, as they would be when the system restarts
        // the service with no screen open.
        AppStart.settings().edit().putBoolean("autoSave", true).putBoolean("notification", true).commit();

        // Started this way, the service must still go to the foreground and read both switches.
        Service service = Services.restart(ForegroundService.class);

        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertTrue(DownloadNotifier.notificationEnabled && DownloadNotifier.autoSaveEnabled);
        // Notifications off: auto-save still wants the service.
        service.startService(new Intent(service, ForegroundService.class).putExtra("notification", 1));
        // After the "notification" extra of 1 is delivered, notificationEnabled is false, yet the
        // service keeps running.
        Services.deliver();
        assertTrue(Services.isRunning(ForegroundService.class));
        assertFalse(DownloadNotifier.notificationEnabled);
    }
}
