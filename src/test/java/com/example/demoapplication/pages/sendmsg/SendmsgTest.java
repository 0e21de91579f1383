package com.example.demoapplication.pages.sendmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.countrycode.CountrySelectDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;
import testsupport.AppStart;
import testsupport.Host;

/** Job 15: direct chat, a number messaged through WhatsApp or WhatsApp Business without saving it. */
@RunWith(RobolectricTestRunner.class)
public class SendmsgTest {

    /** As on a device: a start fails unless an installed app handles the intent. */
    private static void appsHandle(String scheme, String... packages) {
        // With checkActivities on, Robolectric rejects a start that no registered activity
        // resolves, instead of recording it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Host.install(packages);
        for (String name : packages) {
            // Each package gets one activity, named after the package plus ".Main", that matches
            // VIEW links with the default category and the given scheme.
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme(scheme);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addIntentFilterForActivity(new ComponentName(name, name + ".Main"), filter);
        }
    }

    /** Opens the country dialog, searches, and taps the first row left. */
    private static CountrySelectDialog pick(Activity screen, String query) {
        screen.findViewById(R.id.countryCode).performClick();
        // The dialog opened by the tap is the latest dialog.
        CountrySelectDialog dialog = (CountrySelectDialog) ShadowDialog.getLatestDialog();
        ((SearchView) dialog.findViewById(R.id.SearchView)).setQuery(query, false);
        // Idling the main looper lets the search filter the rows before the first row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        return dialog;
    }

    private static void send(Activity screen, String number, String message) {
        ((EditText) screen.findViewById(R.id.phoneEditText)).setText(number);
        ((EditText) screen.findViewById(R.id.msgBox)).setText(message);
        screen.findViewById(R.id.sendBut).performClick();
    }

    private static String code(Activity screen) {
        return ((TextView) screen.findViewById(R.id.countryCode)).getText().toString();
    }

    @Test
    public void mainScreenDirectChatSendsToTheChosenAppWithThePickedCode() {
        appsHandle("https", Host.WHATSAPP, Host.WHATSAPP_BUSINESS);
        AppStart.notFirstUse();
        AppStart.settings().edit().putInt("showRemoveAd", 2).commit();
        Activity main = AppStart.launch();
        main.findViewById(R.id.share_but).performClick();
        Activity screen = AppStart.follow(main);
        assertEquals("(US) +1", code(screen));  // the device's country

        CountrySelectDialog dialog = pick(screen, "germ");
        // "germ" leaves a single row, and tapping it closes the dialog and sets the code.
        assertEquals(1, dialog.adapter.getItemCount());
        assertFalse(dialog.isShowing());
        assertEquals("(DE) +49", code(screen));
        // wabSelect picks WhatsApp Business as the target package.
        screen.findViewById(R.id.wabSelect).performClick();
        send(screen, "15123456789", "hi & bye");

        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(Host.WHATSAPP_BUSINESS, sent.getPackage());
        // The dial code without its plus sign is put before the number, so 49 and 15123456789 give
        // phone=4915123456789. The message is percent-encoded: a space becomes %20 and & becomes
        // %26.
        assertEquals("https://api.whatsapp.com/send?phone=4915123456789&text=hi%20%26%20bye", sent.getDataString());
    }

    @Test
    public void codeSearchEmptyNumberAndMissingOrOldApp() {
        Activity screen = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), SendmsgActivity.class));
        // A search by dial code, the plus sign ignored; WhatsApp is the app chosen at first.
        pick(screen, "+81");
        assertEquals("(JP) +81", code(screen));

        send(screen, "", "hello");
        // An empty number starts nothing and shows the invalid-number toast instead.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.invalid_number), ShadowToast.getTextOfLatestToast());

        // No WhatsApp installed: nothing is started, the user is told.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        send(screen, "312345678", "hello");
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.install_ws), ShadowToast.getTextOfLatestToast());

        // A WhatsApp that opens only its own whatsapp:// links gets that form.
        appsHandle("whatsapp", Host.WHATSAPP);
        send(screen, "312345678", "hello");
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Host.WHATSAPP, sent.getPackage());
        // The same rule builds the phone value here: 81 before 312345678.
        assertEquals("whatsapp://send?phone=81312345678&text=hello", sent.getDataString());
    }
}
