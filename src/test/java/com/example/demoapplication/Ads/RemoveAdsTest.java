/*
 * Checks that buying the remove-ads product removes every ad the app shows: the banner, the native
 * rows in the image lists, app-open ads, the exit dialog's ad, and the viewer's interstitial and
 * banner. The purchase runs through the billing library's ProxyBillingActivity and is finished by
 * PlayStore.completePurchase. Helpers count the banner's children and each image list's rows, and
 * read a row's native headline so that ad rows can be told apart from media rows. The other two
 * tests cover a purchase the store reports at start-up, and a stored vip flag with no purchase
 * behind it, which is cleared so that ads come back in the same run.
 */
package com.example.demoapplication.Ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppStart.events;
import static testsupport.AppStart.settings;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.example.demoapplication.MainActivity;
import com.example.demoapplication.common.DownloadPaths;
import com.example.demoapplication.common.MediaListAdapter;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.saved.SavedMediaFragment;
import billing.PlayStore;
import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;
import testsupport.AppStart;
import testsupport.Grids;
import testsupport.Host;

/** Job 17: remove ads through the billing stand-in; a purchase takes every ad away. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The banner container holds the ad view as its only child while ads are on, so the count
     * reads 1 with ads and 0 without.
     */
    private static int bannerViews(MainActivity main) {
        return ((ViewGroup) main.findViewById(R.id.adBannerView)).getChildCount();
    }

    private static int rows(MediaListAdapter list) {
        // A tab whose adapter has not been created yet counts as zero rows instead of throwing.
        return list == null ? 0 : list.getItemCount();
    }

    /** The rows of the image lists in the Status, Business and Saved tabs. */
    private static int[] imageRows(MainActivity main) {
        // Slot 0 is the Status tab, 1 Business and 2 Saved; the two StatusFragment classes live in
        // different packages, so their fully qualified names tell them apart.
        int[] rows = new int[3];
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof app.statusui.StatusFragment) rows[0] = rows(((app.statusui.StatusFragment) tab).imageAdapter);
            if (tab instanceof app.status.StatusFragment) rows[1] = rows(((app.status.StatusFragment) tab).imageAdapter);
            if (tab instanceof SavedMediaFragment) rows[2] = rows(((SavedMediaFragment) tab).imageAdapter);
        }
        return rows;
    }

    /** The native ad's headline in this row of the main screen's list ("" for a row without one, or not shown yet). */
    private static String headline(Activity main, int listId, int position) {
        View list = main.findViewById(listId);
        // row is null when the list is missing or that position has no bound holder yet, so each
        // step falls back to an empty string instead of throwing.
        RecyclerView.ViewHolder row = list == null ? null : Grids.grid((View) list.getParent(), listId).findViewHolderForAdapterPosition(position);
        TextView headline = row == null ? null : row.itemView.findViewById(R.id.ad_headline);
        return headline == null ? "" : headline.getText().toString();
    }

    @Test
    public void purchaseFromTheRemoveAdsButtonTakesEveryAdAway() throws Exception {
        Host.statuses("a.jpg", "b.jpg");
        Host.businessStatuses("c.jpg");
        Host.grantMediaTree();
        // Four files in the download folder give the Saved list four media rows.
        for (String name : new String[] {"1.jpg", "2.jpg", "3.jpg", "4.jpg"}) new File(DownloadPaths.downloadDirFile, name).createNewFile();
        AppStart.notFirstUse();
        settings().edit().putInt("showRemoveAd", 2).putInt("autoOpenRate", 3).commit();
        // Publishing main_native and ss_native as 1 puts native ad rows into the lists.
        AppStart.publish(Map.of("main_native", "1", "ss_native", "1"));
        MainActivity main = (MainActivity) AppStart.launch();
        // An ad row from the native ad pool in each list: the status lists' top rows, the saved list's fourth row.
        AppStart.runUntil(() -> headline(main, R.id.status_image_list, 0).startsWith("Test Ad"), "the status list's ad row is filled");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // The wait is needed because the ad row is only filled once the native pool hands over an
        // ad.
        AppStart.runUntil(() -> headline(main, R.id.saved_image_list, 3).startsWith("Test Ad"), "the saved list's ad row is filled");
        // The saved list's ad is at position 3, so position 2 is a media row with no headline.
        assertEquals("", headline(main, R.id.saved_image_list, 2));
        // Each list shows its media plus one ad row: 2 + 1, 1 + 1 and 4 + 1, which drop to the {2,
        // 1, 4} asserted once the purchase has removed the ads.
        AppStart.runUntil(() -> Arrays.equals(new int[] {3, 2, 5}, imageRows(main)), "the lists show their ad rows");
        assertEquals(1, bannerViews(main));

        main.findViewById(R.id.remove_ad).performClick();
        // The button starts the billing library's ProxyBillingActivity, which carries the purchase
        // sheet.
        assertEquals(ProxyBillingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The purchase sheet is open; nothing is bought until the user pays.
        AppStart.run(200);
        assertFalse(BillingManager.isVip);
        assertEquals(View.VISIBLE, main.findViewById(R.id.remove_ad).getVisibility());

        // The app reacts through posted callbacks, so the test waits for the button to go instead
        // of asserting at once.
        PlayStore.completePurchase(main, "remove_ads");
        AppStart.runUntil(() -> main.findViewById(R.id.remove_ad).getVisibility() == View.GONE, "the remove-ads button goes");
        assertTrue(BillingManager.isVip);
        // The flag is stored in settings as well as held in BillingManager.isVip, and the stored
        // value is what AdsManager.initialize reads at a later start.
        assertTrue(settings().getBoolean("vip", false));
        assertEquals(0, bannerViews(main));
        // The banner is detached and the field cleared, not just hidden.
        assertNull(main.bannerAd);

        // No ad anywhere: in the lists, on return to the app, in the exit dialog, in the viewer.
        assertArrayEquals(new int[] {2, 1, 4}, imageRows(main));
        // The return still logs an app-open event, AO_MainActivity_0, while the banner container
        // stays empty.
        AppStart.leaveAndReturn(main);
        assertEquals(1, events("AO_MainActivity_0"));
        assertEquals(0, bannerViews(main));
        // Back still opens the exit dialog because main_native is set, but the dialog's native ad
        // area stays gone.
        AppStart.back(main);
        assertEquals(View.GONE, main.exitDialog.findViewById(R.id.nativeAds).getVisibility());
        // Cancelling closes the dialog, so the click on the first saved row reaches the list and
        // opens the viewer.
        main.exitDialog.findViewById(R.id.cancel).performClick();
        ((RecyclerView) main.findViewById(R.id.saved_image_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity viewer = AppStart.follow(main);
        AppStart.run(200);
        // No interstitial event is logged for PlayerActivity.
        assertEquals(0, events("IN_PlayerActivity_"));
        assertEquals(0, ((ViewGroup) viewer.findViewById(R.id.adBannerView)).getChildCount());
    }

    @Test
    public void purchaseTheStoreKnowsIsFoundAtTheStart() throws Exception {
        AppStart.notFirstUse();
        // Bought before (e.g. on another device); the app has never seen it acknowledged.
        PlayStore.completePurchase(app, "remove_ads");

        // The purchase is already known to the store before the first launch, so VIP is on before
        // any ad step runs and no app-open or interstitial event appears.
        MainActivity main = (MainActivity) AppStart.launch();

        assertTrue(BillingManager.isVip);
        assertTrue(settings().getBoolean("vip", false));
        // Summing both prefixes covers the splash and the main screen together.
        assertEquals(0, events("AO_") + events("IN_"));
        assertEquals(View.GONE, main.findViewById(R.id.remove_ad).getVisibility());
        assertEquals(0, bannerViews(main));
        // No remove-ads offer either.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void storedVipFlagWithoutAPurchaseLetsTheAdsBackAtOnce() {
        AppStart.notFirstUse();
        settings().edit().putBoolean("vip", true).putInt("showRemoveAd", 2).commit();
        AdsManager.initialize(app);  // as the Application's start reads the stored flag
        MainActivity main = (MainActivity) AppStart.launch();
        // The store reports no remove_ads purchase, so the stored flag is rewritten to false; the
        // default of true makes the wait end only on a false actually stored.
        AppStart.runUntil(() -> !settings().getBoolean("vip", true), "the store's answer clears the flag");
        assertFalse(BillingManager.isVip);

        // Ads are on again in this run: the first return to the app loads an app-open ad, the next shows it.
        AppStart.leaveAndReturn(main);
        assertEquals(1, events("AO_MainActivity_3"));
        // Waiting for the load between the two returns gives the second return an ad to show.
        AppStart.runUntil(AppOpenAdManager.instance::isAdAvailable, "an app-open ad is loaded");
        AppStart.leaveAndReturn(main);
        assertEquals(1, events("AO_MainActivity_4"));
    }
}
