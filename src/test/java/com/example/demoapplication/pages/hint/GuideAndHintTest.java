package com.example.demoapplication.pages.hint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.example.demoapplication.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import config.AppConfig;
import firebase.RemoteConfigServer;
import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;
import testsupport.AppStart;

/** The guide (how-to-use) and the hint over the folder picker. */
@RunWith(RobolectricTestRunner.class)
public class GuideAndHintTest {

    @Test
    public void howToUseOpensTheGuideWhichOnlyCloses() {
        AppStart.notFirstUse();
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putInt("showRemoveAd", 2).commit();
        Activity main = AppStart.launch();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.howToUse).performClick();
        Activity guide = AppStart.follow(main);
        assertTrue(guide instanceof GuideActivity);

        Button button = guide.findViewById(R.id.guideButton);
        AppStart.runUntil(button::isEnabled, "the guide's button is enabled");
        assertEquals(guide.getString(R.string.txt_continue), button.getText().toString());
        button.performClick();
        // Not the first run: no language screen follows.
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void theHintShowsOverTheFolderPickerWhenHintOnIsSet() {
        MainActivity main = (MainActivity) AppStart.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // hint_on is 0 by default: the picker alone.
        main.requestStorageAccess(null);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());

        RemoteConfigServer.publish(Map.of("hint_on", "1"));
        AppStart.runUntil(() -> AppConfig.remote.getLong("hint_on") == 1L, "the new values are activated");
        main.requestStorageAccess(null);
        Activity hint = AppStart.follow(main);
        assertTrue(hint instanceof HintActivity);
        hint.findViewById(R.id.hintButton).performClick();
        assertTrue(hint.isFinishing());
    }
}
