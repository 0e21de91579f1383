package com.example.demoapplication.Ads;

import static com.example.demoapplication.Ads.AdsTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.ProxyBillingActivity;
import com.example.demoapplication.MainActivity;
import com.example.demoapplication.pages.language.LanguageActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import billing.PlayStore;
import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;
import testsupport.AppStart;

/** Job 17: remove ads through the billing stand-in; a purchase takes every ad away. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences settings() {
        return app.getSharedPreferences("settings", 0);
    }

    private static int bannerViews(MainActivity main) {
        return ((ViewGroup) main.findViewById(R.id.adBannerView)).getChildCount();
    }

    @Test
    public void purchaseFromTheRemoveAdsButtonTakesEveryAdAway() throws Exception {
        AppStart.notFirstUse();
        settings().edit().putInt("showRemoveAd", 2).putInt("autoOpenRate", 3).commit();
        AdsTest.publish(Map.of("main_native", "1", "language_inter_s", "1"));
        MainActivity main = (MainActivity) AppStart.launch();
        assertEquals(1, bannerViews(main));

        main.findViewById(R.id.remove_ad).performClick();
        assertEquals(ProxyBillingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The purchase sheet is open; nothing is bought until the user pays.
        AppStart.run(200);
        assertFalse(BillingManager.isVip);
        assertEquals(View.VISIBLE, main.findViewById(R.id.remove_ad).getVisibility());

        PlayStore.completePurchase(main, "remove_ads");
        AppStart.runUntil(() -> main.findViewById(R.id.remove_ad).getVisibility() == View.GONE, "the remove-ads button goes");
        assertTrue(BillingManager.isVip);
        assertTrue(settings().getBoolean("vip", false));
        assertEquals(0, bannerViews(main));
        assertNull(main.bannerAd);

        // No ad anywhere: none on return to the app, in the exit dialog or as an interstitial.
        AdsTest.leaveAndReturn(main);
        assertEquals(1, count("AO_MainActivity_0"));
        assertEquals(0, bannerViews(main));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, main.exitDialog.findViewById(R.id.nativeAds).getVisibility());
        AppStart.start(new Intent(app, LanguageActivity.class).putExtra("auto", false));
        AppStart.run(100);
        assertEquals(1, count("IN_LanguageActivity_0"));
        assertEquals(0, count("IN_LanguageActivity_4"));
    }

    @Test
    public void purchaseTheStoreKnowsIsFoundAtTheStart() throws Exception {
        AppStart.notFirstUse();
        // Bought before (e.g. on another device); the app has never seen it acknowledged.
        PlayStore.completePurchase(app, "remove_ads");

        MainActivity main = (MainActivity) AppStart.launch();

        assertTrue(BillingManager.isVip);
        assertTrue(settings().getBoolean("vip", false));
        assertEquals(0, count("AO_") + count("IN_"));
        assertEquals(View.GONE, main.findViewById(R.id.remove_ad).getVisibility());
        assertEquals(0, bannerViews(main));
        // No remove-ads offer either.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
