/*
 * Follows the launcher through SplashScreenActivity to MainActivity for a returning user, and
 * checks what the start leaves behind: remote-config defaults, the grid column width and download
 * folder set up by the application, the tabs and header buttons, the banner, the remove-ads offer
 * and what back does. The other tests pin down the splash's slide timing across a pause, the
 * locale applied from the stored language, the fallback when launch extras name unknown tabs, the
 * targets of the header buttons, and the exit dialog shown when main_native is published.
 */
package com.example.demoapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.ProxyBillingActivity;
import com.example.demoapplication.common.DownloadPaths;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.AppConfig;
import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;
import testsupport.AppStart;
import testsupport.Grids;
import testsupport.Host;
import ui.GridMetrics;

/** Jobs 1, 2 and 18: from the launcher through the splash screen to the main screen (first run: LanguageTest). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Reads the selected position of the TabLayout with this id under root, so it serves both the
     * main tabs and a fragment's own tabs.
     */
    private static int selectedTab(View root, int tabLayoutId) {
        return ((TabLayout) root.findViewById(tabLayoutId)).getSelectedTabPosition();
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
        assertTrue(AppStart.events("AO_SplashScreenActivity_4") > 0);
        assertEquals(List.of("Status", "Saved", "Settings"), Grids.titles(main));
        assertEquals(0, selectedTab(main.getWindow().getDecorView(), R.id.tabLayout));
        assertEquals(View.VISIBLE, main.findViewById(R.id.WABut).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.WABBut).getVisibility());
        AdView banner = (AdView) ((ViewGroup) main.findViewById(R.id.adBannerView)).getChildAt(0);
        // The banner's AdView has its content as its one child, so the banner has loaded and not
        // just been placed.
        assertEquals(1, banner.getChildCount());
        // The first launch through the splash is launch count 1, a triangular number: remove-ads offer.
        assertEquals(ProxyBillingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // main_native is 0 by default: back leaves without the exit dialog.
        AppStart.back(main);
        assertNull(((MainActivity) main).exitDialog);
        assertTrue(main.isFinishing());
    }

    @Test
    public void leavingAndReturningToTheSplashKeepsOneSlideClock() {
        AppStart.notFirstUse();
        SplashScreenActivity splash = (SplashScreenActivity) AppStart.start(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        // Pausing and resuming the splash must not start a second slide clock; with two clocks
        // splashIndex would move twice per tick.
        AppStart.leaveAndReturn(splash);

        AppStart.runUntil(() -> splash.splashIndex >= 2, "the first slide change");
        // Another 300 ms must leave the index at 2, which a duplicate clock would push further.
        AppStart.run(300);
        assertEquals("one slide per tick", 2, splash.splashIndex);
        AppStart.controller(splash).pause();
    }

    @Test
    public void theStoredLanguageIsAppliedWhenTheProcessStarts() {
        AppStart.settings().edit().putString("language", "es").commit();

        // Running the Application's onCreate again goes through the start-up path that reads the
        // stored language and applies it as the app-wide locale.
        RuntimeEnvironment.getApplication().onCreate();

        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    }

    @Test
    public void wrongExtrasKeepTheFirstTabs() {
        AppStart.notFirstUse();

        // Extras naming an unknown app and type must leave both the main and the status tab
        // layouts at position 0.
        Activity main = AppStart.launch(new Intent().putExtra("app", "telegram").putExtra("type", "video"));

        assertEquals(0, selectedTab(main.getWindow().getDecorView(), R.id.tabLayout));
        // The first fragment in the manager is taken to be the Status tab.
        Fragment status = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
        assertEquals(0, selectedTab(status.requireView(), R.id.status_tabLayout));
    }

    @Test
    public void buttonsOpenWhatsAppOrTheStore() {
        Host.install(Host.WHATSAPP);
        AppStart.notFirstUse();
        AppStart.settings().edit().putInt("showRemoveAd", 2).commit();
        Activity main = AppStart.launch();
        // Launch count 2 is not triangular: no offer.
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.WABut).performClick();
        // The package installed above is present, so the button launches it.
        assertEquals(Host.WHATSAPP, shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
        main.findViewById(R.id.WABBut).performClick();
        // The business package is not installed, so its button opens the store listing instead.
        assertEquals("market://details?id=com.whatsapp.w4b", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void backShowsTheExitDialogWithItsAdWhenMainNativeIsSet() {
        AppStart.notFirstUse();
        AppStart.settings().edit().putInt("autoOpenRate", 3).commit();
        // main_native gives the exit dialog a native ad, and splash_inter changes the splash's ad
        // step as checked below.
        AppStart.publish(Map.of("main_native", "1", "splash_inter", "1"));
        MainActivity main = (MainActivity) AppStart.launch();
        // splash_inter: the splash showed an interstitial, not the app-open ad.
        assertTrue(AppStart.events("IN_SplashScreenActivity_4") > 0);
        assertEquals(0, AppStart.events("AO_SplashScreenActivity_4"));

        AppStart.back(main);
        assertTrue(main.exitDialog.isShowing());
        assertEquals(View.VISIBLE, main.exitDialog.findViewById(R.id.nativeAds).getVisibility());
        // A non-empty headline shows that the dialog's ad row was filled from a loaded native ad.
        assertFalse(((TextView) main.exitDialog.findViewById(R.id.ad_headline)).getText().toString().isEmpty());
        main.exitDialog.findViewById(R.id.cancel).performClick();
        // Dismissal is posted, so the looper is idled before exitDialog is checked for null.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.exitDialog);
        assertFalse(main.isFinishing());

        AppStart.back(main);
        // A second back builds a fresh dialog, and its exit button finishes the activity.
        main.exitDialog.findViewById(R.id.exit).performClick();
        assertTrue(main.isFinishing());
    }
}
