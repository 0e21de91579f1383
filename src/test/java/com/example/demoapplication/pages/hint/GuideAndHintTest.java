/*
 * Checks that requestStorageAccess opens only the system folder picker while hint_on keeps its
 * default, and also opens HintActivity once hint_on is published as "1"; the hint's button closes
 * it.
 */
package com.example.demoapplication.pages.hint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.demoapplication.MainActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;
import testsupport.AppStart;

/** The hint over the folder picker (the guide: StartTest, LanguageTest, SettingsTest). */
@RunWith(RobolectricTestRunner.class)
public class GuideAndHintTest {

    @Test
    public void theHintShowsOverTheFolderPickerWhenHintOnIsSet() {
        MainActivity main = (MainActivity) AppStart.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // hint_on is 0 by default: the picker alone.
        main.requestStorageAccess(null);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(main).getNextStartedActivity().getAction());
        // Exactly one activity was started, so no hint follows the picker at the default.
        assertNull(shadowOf(main).getNextStartedActivity());

        AppStart.publish(Map.of("hint_on", "1"));
        main.requestStorageAccess(null);
        Activity hint = AppStart.follow(main);
        assertTrue(hint instanceof HintActivity);
        // Tapping hintButton is enough to finish the hint.
        hint.findViewById(R.id.hintButton).performClick();
        assertTrue(hint.isFinishing());
    }
}
