/*
 * Walks the language flow. A first launch goes through the splash, the guide and LanguageActivity
 * opened with auto true, then on to MainActivity; opened with auto false, as from settings, the
 * picker only stores the pick and closes. pick taps a row as a user would, and the tests check the
 * stored "language" setting, the app locales, the native ad, the notification permission and which
 * activity starts next.
 */
package com.example.demoapplication.pages.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.example.demoapplication.MainActivity;
import com.example.demoapplication.SplashScreenActivity;
import com.example.demoapplication.pages.hint.GuideActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;
import testsupport.AppStart;

/** Job 13 and the first-run flow: guide, language picker, main screen. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /** Taps the row of that language code (as the user taps a row on screen). */
    private static void pick(LanguageActivity screen, String code) {
        ListView list = screen.findViewById(R.id.htuContainer);
        for (int i = 0; i < screen.languages.size(); i++) {
            // Each languages entry is a String array whose element 0 is the language code.
            if (((String[]) screen.languages.get(i))[0].equals(code)) {
                // setSelection scrolls the row into view and idling the main looper lays it out;
                // only then is the row a child, whose index is its position minus the first
                // visible position because the ListView holds only visible rows.
                list.setSelection(i);
                ShadowLooper.idleMainLooper();
                list.getChildAt(i - list.getFirstVisiblePosition()).performClick();
            }
        }
    }

    @Test
    public void firstRunGoesThroughGuideAndLanguageToTheMainScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // Notifications start disabled, which the asserts below expect to lead to a
        // POST_NOTIFICATIONS request.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        AppStart.publish(Map.of("language_native", "1"));

        Activity guide = AppStart.launch();
        assertTrue(guide instanceof GuideActivity);
        assertNull("the splash opens the guide once", shadowOf(SplashScreenActivity.instance).getNextStartedActivity());
        // FirstUse is already stored false by the time the guide is shown.
        assertFalse(AppStart.settings().getBoolean("FirstUse", true));
        Button next = guide.findViewById(R.id.guideButton);
        assertFalse(next.isEnabled());
        // The guide's button stays disabled until 1.5 seconds of main-looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(next.isEnabled());
        next.performClick();
        assertTrue(guide.isFinishing());
        LanguageActivity screen = (LanguageActivity) AppStart.follow(guide);

        // fromAuto is true on the first-run path, the path that shows the native ad and asks for
        // the permission.
        assertTrue(screen.fromAuto);
        // language_native 1, lang_native_style 1: the small native ad under the list.
        FrameLayout ad = screen.findViewById(R.id.nativeAds);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertFalse(((TextView) ad.findViewById(R.id.ad_headline)).getText().toString().isEmpty());
        // The notification permission is asked; the answer is kept as the "notification" setting.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // The request shows up both as a recorded permission request and as a started
        // REQUEST_PERMISSIONS activity.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
        assertEquals("android.permission.POST_NOTIFICATIONS", asked.requestedPermissions[0]);
        // The grant is fed in directly, as the system would return it.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(AppStart.settings().getBoolean("notification", false));
        // Nothing chosen yet: the device default row is checked.
        ListView list = screen.findViewById(R.id.htuContainer);
        assertEquals(0, list.getCheckedItemPosition());

        pick(screen, "es");
        // Confirm must both store the code and apply it as the app's locale through
        // AppCompatDelegate.
        screen.findViewById(R.id.play_confirmH).performClick();

        assertEquals("es", AppStart.settings().getString("language", null));
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        // language_inter 1: the interstitial first, then the main screen.
        AppStart.runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, "the main screen is opened");
        // A logged IN_LanguageActivity_4 event shows the interstitial step ran before the main
        // screen opened.
        assertTrue(AppStart.events("IN_LanguageActivity_4") > 0);
        assertTrue(AppStart.follow(screen) instanceof MainActivity);
    }

    @Test
    public void fromSettingsConfirmOnlyCloses() {
        // The stored "fr" must come back as the checked row when the screen opens.
        AppStart.settings().edit().putString("language", "fr").commit();

        // (Its entry interstitial: AdsTest.) No native ad on the settings path, and no permission request.
        LanguageActivity screen = (LanguageActivity) AppStart.start(
                new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class).putExtra("auto", false));
        assertEquals(View.GONE, screen.findViewById(R.id.nativeAds).getVisibility());
        assertNull(shadowOf(screen).getLastRequestedPermission());
        ListView list = screen.findViewById(R.id.htuContainer);
        assertEquals("fr", ((String[]) screen.languages.get(list.getCheckedItemPosition()))[0]);

        pick(screen, "de");
        screen.findViewById(R.id.play_confirmH).performClick();
        assertEquals("de", AppStart.settings().getString("language", null));
        assertTrue(screen.isFinishing());
        // On the settings path confirm starts no activity; the screen only finishes.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void backOnTheFirstRunPickerAlsoLeadsToTheMainScreen() {
        Context app = RuntimeEnvironment.getApplication();
        LanguageActivity screen = (LanguageActivity) AppStart.start(
                new Intent(app, LanguageActivity.class).putExtra("auto", true));

        // Back on the first-run picker must still lead to MainActivity.
        AppStart.back(screen);

        AppStart.runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, "the main screen is opened");
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // With no confirm nothing is stored, so the default "" comes back.
        assertEquals("", AppStart.settings().getString("language", ""));
    }
}
