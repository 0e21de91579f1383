package com.example.demoapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.ProxyBillingActivity;
import com.example.demoapplication.common.DownloadPaths;
import com.example.demoapplication.pages.hint.GuideActivity;
import com.example.demoapplication.pages.sendmsg.SendmsgActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import access.AccessChecker;
import config.AppConfig;
import firebase.RemoteConfigServer;
import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;
import testsupport.AppStart;
import testsupport.Host;
import ui.GridMetrics;

/** Jobs 1, 2 and 18: from the launcher through the splash screen to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
    }

    private static List<String> tabTitles(Activity main) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tabTitle)).getText().toString());
        }
        return titles;
    }

    private static int selectedTab(View root, int tabLayoutId) {
        return ((TabLayout) root.findViewById(tabLayoutId)).getSelectedTabPosition();
    }

    /** The analytics events logged (the Firebase Analytics stand-in writes them to the log). */
    private static String events() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) all.append(item.msg).append('\n');
        return all.toString();
    }

    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void launcherLeadsToTheMainScreen() {
        AppStart.notFirstUse();
        // The application's set-up: remote-config defaults, grid width, saved folder.
        assertEquals(1L, AppConfig.remote.getLong("language_inter"));
        assertEquals(3L, AppConfig.remote.getLong("save_native"));
        assertEquals(1L, AppConfig.remote.getLong("lang_native_style"));
        assertTrue(GridMetrics.columnWidth > 0);
        assertTrue(DownloadPaths.downloadDirFile.isDirectory());

        Activity main = AppStart.launch();

        assertTrue(main instanceof MainActivity);
        assertNull(SplashScreenActivity.instance);
        assertTrue(events().contains("AO_SplashScreenActivity_4"));
        assertEquals(List.of("Status", "Saved", "Settings"), tabTitles(main));
        assertEquals(0, selectedTab(main.getWindow().getDecorView(), R.id.tabLayout));
        assertEquals(View.VISIBLE, main.findViewById(R.id.WABut).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.WABBut).getVisibility());
        AdView banner = (AdView) ((ViewGroup) main.findViewById(R.id.adBannerView)).getChildAt(0);
        assertEquals(1, banner.getChildCount());
        // The first launch through the splash is launch count 1, a triangular number: remove-ads offer.
        assertEquals(ProxyBillingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // main_native is 0 by default: back leaves without the exit dialog.
        back(main);
        assertNull(((MainActivity) main).exitDialog);
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstUseOpensTheGuide() {
        Activity guide = AppStart.launch();

        assertTrue(guide instanceof GuideActivity);
        assertFalse(settings().getBoolean("FirstUse", true));
    }

    @Test
    public void theStoredLanguageIsAppliedWhenTheProcessStarts() {
        settings().edit().putString("language", "es").commit();

        RuntimeEnvironment.getApplication().onCreate();

        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    }

    @Test
    public void businessTabOnlyWithItsFolderAndNotificationExtrasPickTabs() {
        Host.businessStatuses("b.mp4");
        AppStart.notFirstUse();

        // As DownloadNotifier's notification opens the app: a new WhatsApp Business video.
        FragmentActivity main = (FragmentActivity) AppStart.launch(new Intent().putExtra("nt_c", true).putExtra("type", 1).putExtra("app", "wab"));

        assertEquals(List.of("Status", "Business", "Saved", "Settings"), tabTitles(main));
        assertEquals(1, selectedTab(main.getWindow().getDecorView(), R.id.tabLayout));
        assertEquals(View.GONE, main.findViewById(R.id.WABut).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.WABBut).getVisibility());
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof app.status.StatusFragment) assertEquals(1, selectedTab(page.requireView(), R.id.status_tabLayout));
        }
    }

    @Test
    public void wrongExtrasKeepTheFirstTabs() {
        AppStart.notFirstUse();

        Activity main = AppStart.launch(new Intent().putExtra("app", "telegram").putExtra("type", "video"));

        assertEquals(0, selectedTab(main.getWindow().getDecorView(), R.id.tabLayout));
        Fragment status = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
        assertEquals(0, selectedTab(status.requireView(), R.id.status_tabLayout));
        // The storage-access launcher: the folder picker's answer is kept as a grant.
        assertFalse(AccessChecker.hasAccess(main));
        ((MainActivity) main).requestStorageAccess(null);
        Host.pickTree(main, Host.MEDIA_TREE);
        assertTrue(AccessChecker.hasAccess(main));
    }

    @Test
    public void buttonsOpenWhatsAppTheStoreDirectChatAndRemoveAds() {
        Host.install(Host.WHATSAPP);
        AppStart.notFirstUse();
        settings().edit().putInt("showRemoveAd", 2).commit();
        Activity main = AppStart.launch();
        // Launch count 2 is not triangular: no offer.
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.WABut).performClick();
        assertEquals(Host.WHATSAPP, shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
        main.findViewById(R.id.WABBut).performClick();
        assertEquals("market://details?id=com.whatsapp.w4b", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.share_but).performClick();
        assertEquals(SendmsgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.remove_ad).performClick();
        assertEquals(ProxyBillingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitDialogWithItsAdWhenMainNativeIsSet() {
        AppStart.notFirstUse();
        settings().edit().putInt("autoOpenRate", 3).commit();
        RemoteConfigServer.publish(Map.of("main_native", "1", "splash_inter", "1"));
        AppStart.runUntil(() -> AppConfig.remote.getLong("main_native") == 1L, "the new values are activated");
        MainActivity main = (MainActivity) AppStart.launch();
        // splash_inter: the splash showed an interstitial, not the app-open ad.
        assertTrue(events().contains("IN_SplashScreenActivity_4"));
        assertFalse(events().contains("AO_SplashScreenActivity_4"));

        back(main);
        assertTrue(main.exitDialog.isShowing());
        assertEquals(View.VISIBLE, main.exitDialog.findViewById(R.id.nativeAds).getVisibility());
        assertFalse(((TextView) main.exitDialog.findViewById(R.id.ad_headline)).getText().toString().isEmpty());
        main.exitDialog.findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.exitDialog);
        assertFalse(main.isFinishing());

        back(main);
        main.exitDialog.findViewById(R.id.exit).performClick();
        assertTrue(main.isFinishing());
    }
}
