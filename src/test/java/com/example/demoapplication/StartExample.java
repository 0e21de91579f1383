/*
 * Prints a snapshot of the main screen after a normal start, without asserting anything. It seeds
 * both status folders, grants the media tree, installs the Host.WHATSAPP and
 * Host.WHATSAPP_BUSINESS packages, marks the user as returning, launches from the launcher
 * activity and runs 500 ms. It then lists the tab titles with the selected one in brackets, the
 * labels of the visible header buttons, the banner's text and the next activity the main screen
 * started, if any.
 */
package com.example.demoapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;
import testsupport.AppStart;
import testsupport.Host;

/**
 * The README's start command: {@code mvn -q test -Dtest=StartExample}. Sets up a device with
 * WhatsApp and WhatsApp Business statuses and the folder grant, starts the app from its launcher
 * activity as a returning user, and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        Host.statuses("sunrise.jpg", "party.mp4", "cat.png");
        Host.businessStatuses("offer.jpg");
        Host.grantMediaTree();
        Host.install(Host.WHATSAPP, Host.WHATSAPP_BUSINESS);
        AppStart.notFirstUse();

        Activity main = AppStart.launch();
        // Half a second of looper time lets the splash hand over and the main screen's ads and
        // lists settle before anything is read.
        AppStart.run(500);

        StringBuilder out = new StringBuilder("\nSplashScreenActivity -> " + main.getClass().getSimpleName() + "\n");
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        out.append("Tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            // Titles come from each tab's custom view, because the tabs carry no text of their
            // own.
            TextView title = tab.getCustomView().findViewById(R.id.tabTitle);
            // The selected tab is bracketed, giving output such as "  [Status]  Saved  Settings".
            out.append(tab.isSelected() ? "  [" + title.getText() + "]" : "  " + title.getText());
        }
        out.append("\nButtons:");
        for (int id : new int[]{R.id.WABut, R.id.WABBut, R.id.remove_ad, R.id.share_but}) {
            View button = main.findViewById(id);
            // Hidden buttons are left out, and a button that is not a TextView is named by its
            // content description.
            if (button.getVisibility() != View.VISIBLE) continue;
            CharSequence label = button instanceof TextView ? ((TextView) button).getText() : button.getContentDescription();
            out.append("  (").append(label).append(")");
        }
        out.append("\nBanner: ").append(texts(main.findViewById(R.id.adBannerView)));
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity, so the
        // check has no side effect.
        Intent next = shadowOf(main).peekNextStartedActivity();
        if (next != null) out.append("\nThen opened: ").append(next.getComponent().getClassName());
        System.out.println(out.append("\n"));
    }

    /**
     * Joins the text of every TextView under the view depth-first, in child order; a view with no
     * text under it gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
