/*
 * Tests for RateActivity opened from the settings tab, from leaving the viewer, or directly. Star
 * taps do nothing until the like step's intro animation sets isRatingEnabled, so each rating goes
 * through like first. Outcomes are read back from the app settings (RateNum, RateTimes,
 * autoOpenRate, nextRateTime) and from AppConfig's shouldShowAppRate and shouldSkipRate. Star
 * images are identified by the resource id each drawable was created from.
 */
package com.example.demoapplication.pages.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppStart.settings;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.demoapplication.common.StatusDataStore;
import com.example.demoapplication.pages.player.PlayerActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import config.AppConfig;
import media.MediaItem;
import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;
import testsupport.AppStart;
import testsupport.Host;

/** Job 14: the rate screen. */
@RunWith(RobolectricTestRunner.class)
public class RateTest {

    /**
     * One day in milliseconds, used to check how far ahead nextRateTime is set.
     */
    private static final long DAY = 86400000L;

    private static int star(Activity screen, int id) {
        // The shadow reports the resource id the star drawable was made from, which tells the lit
        // image from the gray one.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static RateActivity open() {
        return (RateActivity) AppStart.start(new Intent(RuntimeEnvironment.getApplication(), RateActivity.class));
    }

    /** The like step: the stars light up one by one, then rating is enabled. */
    private static void like(RateActivity screen) {
        screen.findViewById(R.id.like_but).performClick();
        // The intro lights the stars over time, so the helper waits for the flag rather than
        // checking it at once.
        AppStart.runUntil(() -> screen.isRatingEnabled, "the star intro has run");
    }

    @Test
    public void settingsRateAnimatesTheStarsAndRecordsFewerStarsWithThanks() {
        AppStart.notFirstUse();
        settings().edit().putInt("showRemoveAd", 2).commit();
        Activity main = AppStart.launch();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.rating).performClick();
        RateActivity screen = (RateActivity) AppStart.follow(main);
        // A default of true can only read false if the extra is present and false, so the settings
        // path marks the open as not automatic.
        assertFalse(screen.getIntent().getBooleanExtra("AutoOpen", true));

        screen.findViewById(R.id.star_3).performClick();
        assertEquals(0, screen.rating);  // stars wait for the intro
        screen.findViewById(R.id.like_but).performClick();
        // The like step swaps the like group for the rating group.
        assertEquals(View.GONE, screen.findViewById(R.id.like_group).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rate_group).getVisibility());
        // star_2 lights during the intro and is gray again once the intro ends, while star_5 keeps
        // its own image and an animation.
        AppStart.runUntil(() -> star(screen, R.id.star_2) == R.drawable.ic_star_colors, "the stars light up");
        AppStart.runUntil(() -> screen.isRatingEnabled, "the star intro has run");
        assertEquals(R.drawable.ic_star_gray, star(screen, R.id.star_2));
        assertEquals(R.drawable.ic_star_5, star(screen, R.id.star_5));
        assertNotNull(screen.findViewById(R.id.star_5).getAnimation());

        screen.findViewById(R.id.star_3).performClick();
        // Tapping star 3 lights the stars up to 3, and star 4 stays gray.
        assertEquals(R.drawable.ic_star_colors, star(screen, R.id.star_3));
        assertEquals(R.drawable.ic_star_gray, star(screen, R.id.star_4));
        screen.findViewById(R.id.rate_but).performClick();

        assertEquals(screen.getString(R.string.thank_rate), ShadowToast.getTextOfLatestToast());
        assertEquals(3, settings().getInt("RateNum", 0));
        assertEquals(1, settings().getInt("RateTimes", 0));
        assertEquals(2, settings().getInt("autoOpenRate", 0));
        // Three stars count as fewer than five. The next prompt is set 14 days ahead, with a
        // one-minute tolerance for the time spent between writing and checking.
        assertEquals(14 * DAY, settings().getLong("nextRateTime", 0L) - System.currentTimeMillis(), 60000L);
        assertTrue(screen.isFinishing());
        // Right after rating, the app does not ask to rate again.
        assertFalse(AppConfig.shouldShowAppRate());
    }

    @Test
    public void leavingTheViewerOpensTheRateScreenWhenDue() {
        StatusDataStore.getInstance().statusLists.get("statusImage").add(new MediaItem(new File(Host.statuses("a.jpg"), "a.jpg")));
        Intent viewer = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("name", "statusImage");
        PlayerActivity player = (PlayerActivity) AppStart.start(viewer);
        // autoOpenRate starts unset here, so leaving the viewer opens the rate screen and records
        // autoOpenRate as 1.
        player.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppStart.follow(player) instanceof RateActivity);
        assertEquals(1, settings().getInt("autoOpenRate", 0));

        // Rated five stars before: the viewer just closes.
        settings().edit().putInt("RateNum", 5).commit();
        PlayerActivity again = (PlayerActivity) AppStart.start(viewer);
        again.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void fiveStarsAskForThePlayReview() {
        RateActivity screen = open();
        like(screen);
        // The prompt's "5 stars" is highlighted.
        Spanned tip = (Spanned) ((TextView) screen.findViewById(R.id.content)).getText();
        // The first ForegroundColorSpan in the prompt covers exactly the text "5 stars".
        ForegroundColorSpan span = tip.getSpans(0, tip.length(), ForegroundColorSpan.class)[0];
        assertEquals("5 stars", tip.subSequence(tip.getSpanStart(span), tip.getSpanEnd(span)).toString());

        screen.findViewById(R.id.star_5).performClick();
        assertEquals(R.drawable.ic_star_colors, star(screen, R.id.star_5));
        screen.findViewById(R.id.rate_but).performClick();

        assertEquals(5, settings().getInt("RateNum", 0));
        // A five-star rating makes AppConfig skip all later rate prompts.
        assertTrue(AppConfig.shouldSkipRate());
        assertTrue(screen.isFinishing());
        // No Play Store here: the review flow request fails and the screen logs it, as the code says.
        AppStart.runUntil(() -> ShadowLog.getLogsForTag("RateActivity").stream()
                .anyMatch(item -> item.msg.equals("showReviewer: fail show reviewer")), "the review flow is answered");
    }

    @Test
    public void laterAndFeedbackPostponeAndBackIsIgnored() {
        RateActivity first = open();
        // The rate screen ignores back, so only its buttons close it.
        AppStart.back(first);
        assertFalse(first.isFinishing());
        first.findViewById(R.id.feedback_but).performClick();
        assertTrue(first.isFinishing());
        // Never rated: 7 days.
        assertEquals(7 * DAY, settings().getLong("nextRateTime", 0L) - System.currentTimeMillis(), 60000L);
        // Feedback with no earlier rating postpones the next prompt by 7 days and sets
        // autoOpenRate to 4.
        assertEquals(4, settings().getInt("autoOpenRate", 0));

        // With RateTimes at 1, "later" postpones the next prompt by 14 days instead of 7.
        settings().edit().putInt("RateTimes", 1).commit();
        RateActivity second = open();
        like(second);
        second.findViewById(R.id.later).performClick();
        assertTrue(second.isFinishing());
        // Rated before: 14 days.
        assertEquals(14 * DAY, settings().getLong("nextRateTime", 0L) - System.currentTimeMillis(), 60000L);
    }
}
