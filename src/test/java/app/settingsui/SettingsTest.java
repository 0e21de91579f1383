/*
 * Robolectric tests open the main screen's last tab, the settings page, as a returning user and
 * click its switches and links. click performs a view click and returns whatever activity start
 * that caused, or null. The first test checks that the foreground service runs while either the
 * notification or the auto-save switch is on. The second follows each link into the screen it
 * starts. The third covers the switch when notifications are disabled, and its turning on once the
 * activity resumes.
 */
package app.settingsui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppStart.settings;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.ProxyBillingActivity;
import com.example.demoapplication.common.DownloadNotifier;
import com.example.demoapplication.common.ForegroundService;
import com.example.demoapplication.pages.hint.GuideActivity;
import com.example.demoapplication.pages.language.LanguageActivity;
import com.example.demoapplication.pages.web.GameActivity;
import com.example.demoapplication.pages.web.WebActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;
import testsupport.AppStart;
import testsupport.Grids;
import testsupport.Host;
import testsupport.Services;

/** Job 11: the settings tab's switches and links. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** From the launcher to the main screen's Settings tab. */
    private static SettingsFragment openSettings() {
        AppStart.notFirstUse();
        // The value is written before launch so the main screen reads it when it builds the page.
        settings().edit().putInt("showRemoveAd", 2).commit();
        FragmentActivity main = (FragmentActivity) AppStart.launch();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Settings is the last main tab.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        AppStart.run(50);
        // Only a resumed SettingsFragment is returned, so the page actually on screen is the one
        // chosen.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof SettingsFragment && page.isResumed()) return (SettingsFragment) page;
        }
        throw new AssertionError("no settings tab");
    }

    private static Intent click(SettingsFragment settings, int id) {
        settings.requireView().findViewById(id).performClick();
        // The pending launch is consumed here; null means the click started nothing.
        return shadowOf(settings.requireActivity()).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void switchesStartTheServiceAndBothOffStopItWhileTheOpenListsKeepWatching() throws IOException {
        File statuses = Host.statuses("a.jpg");
        Host.grantMediaTree();
        SettingsFragment settings = openSettings();

        click(settings, R.id.switchNotification);
        // Services.deliver returns the service that the switch started.
        Service service = Services.deliver();
        assertTrue(service instanceof ForegroundService);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertTrue(DownloadNotifier.notificationEnabled);
        assertTrue(settings().getBoolean("notification", false));

        click(settings, R.id.switchAutoSave);
        // Loop play is only stored as a preference; it does not change the service.
        click(settings, R.id.switchLoopPlay);
        Services.deliver();
        assertTrue(DownloadNotifier.autoSaveEnabled);
        assertTrue(settings().getBoolean("autoSave", false));
        assertTrue(settings().getBoolean("loopPlay", false));

        // One off: the service keeps running for the other.
        click(settings, R.id.switchNotification);
        Services.deliver();
        // Auto-save is still on, so turning notifications off leaves the service running.
        assertTrue(Services.isRunning(ForegroundService.class));
        assertFalse(DownloadNotifier.notificationEnabled);
        click(settings, R.id.switchAutoSave);
        Services.deliver();
        // With both switches off, the service stops.
        assertFalse(Services.isRunning(ForegroundService.class));
        assertFalse(settings().getBoolean("notification", true) || settings().getBoolean("autoSave", true));

        // The main screen is still open: a new status reaches its list without a pull.
        ((TabLayout) settings.requireActivity().findViewById(R.id.tabLayout)).getTabAt(0).select();
        View status = Grids.tab(settings.requireActivity(), app.statusui.StatusFragment.class);
        Grids.loaded(status, R.id.status_image_list, 1);
        new File(statuses, "b.jpg").createNewFile();
        // The new file reaches the open status list, and Grids.loaded waits until the count is
        // two, with no pull.
        Grids.loaded(status, R.id.status_image_list, 2);
    }

    @Test
    public void linksOpenTheirScreens() {
        SettingsFragment settings = openSettings();
        Activity main = settings.requireActivity();

        Intent terms = click(settings, R.id.term_of_use);
        // Both links are clicked before either screen starts, and each click returns its own
        // intent.
        Intent privacy = click(settings, R.id.privacy_policy);
        assertEquals(WebActivity.class.getName(), screen(privacy));
        // AppStart.start starts the intent so that its WebView's last loaded URL can be read.
        WebView page = ((WebActivity) AppStart.start(terms)).webView;
        assertEquals(main.getString(R.string.terms), shadowOf(page).getLastLoadedUrl());
        page = ((WebActivity) AppStart.start(privacy)).webView;
        assertEquals(main.getString(R.string.privacy), shadowOf(page).getLastLoadedUrl());
        // The cast to WebActivity succeeds on the game screen, whose WebView context is a
        // GameActivity.
        page = ((WebActivity) AppStart.start(click(settings, R.id.gameBg))).webView;
        assertTrue(page.getContext() instanceof GameActivity);
        assertEquals(main.getString(R.string.game_url), shadowOf(page).getLastLoadedUrl());

        Intent language = click(settings, R.id.ic_s_language);
        assertEquals(LanguageActivity.class.getName(), screen(language));
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(language.getBooleanExtra("auto", true));
        // How to use: the guide, which (not the first run) only closes.
        Activity guide = AppStart.start(click(settings, R.id.howToUse));
        assertTrue(guide instanceof GuideActivity);
        Button button = guide.findViewById(R.id.guideButton);
        // The guide button becomes enabled only after this delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(button.isEnabled());
        assertEquals(guide.getString(R.string.txt_continue), button.getText().toString());
        button.performClick();
        assertTrue(guide.isFinishing());
        // On a returning run the guide finishes and starts nothing after it.
        assertNull(shadowOf(guide).getNextStartedActivity());

        Intent share = click(settings, R.id.shareApp);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        // The shared text is the shareApp and shareAdd strings joined.
        assertEquals(main.getString(R.string.shareApp) + main.getString(R.string.shareAdd), text.getStringExtra(Intent.EXTRA_TEXT));

        // The system chooser is there but no email app: a toast says so.
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(chooser);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(chooser, new IntentFilter(Intent.ACTION_CHOOSER));
        // Only the chooser is registered and nothing handles mailto, so no activity starts and a
        // no_email toast shows.
        assertNull(click(settings, R.id.contactUs));
        assertEquals(main.getString(R.string.no_email), ShadowToast.getTextOfLatestToast());
        // With an email app, the mail goes through the chooser.
        ComponentName mailApp = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addDataScheme("mailto");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(mailApp, mailto);
        // With a mailto handler installed, the chooser wraps a SENDTO intent addressed to the
        // email resource.
        Intent mail = click(settings, R.id.contactUs).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals(main.getString(R.string.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Remove-ad starts the billing library's proxy activity.
        assertEquals(ProxyBillingActivity.class.getName(), screen(click(settings, R.id.remove_ad_img)));
    }

    @Test
    public void withoutNotificationPermissionTheSwitchAsksAndTurnsOnOnReturn() {
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Notifications are disabled before launch, so the switch cannot turn on directly.
        shadowOf(notifications).setNotificationsEnabled(false);
        SettingsFragment settings = openSettings();

        Intent ask = click(settings, R.id.switchNotification);
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", ask.getAction());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), ask.getStringExtra("android.provider.extra.APP_PACKAGE"));
        // The switch opens the app's notification settings and stays off, and no service starts.
        assertFalse(settings.notificationSwitch.isChecked());
        Services.deliver();
        assertFalse(Services.isRunning(ForegroundService.class));

        // The user allows notifications and comes back.
        shadowOf(notifications).setNotificationsEnabled(true);
        // The activity is driven through stop and back to resume, where the switch checks the
        // permission again and turns itself on. It then saves the preference and starts the
        // service.
        AppStart.controller(settings.requireActivity()).pause().stop().restart().start().resume();
        assertTrue(settings.notificationSwitch.isChecked());
        assertTrue(settings().getBoolean("notification", false));
        Services.deliver();
        assertTrue(DownloadNotifier.notificationEnabled);
    }
}
