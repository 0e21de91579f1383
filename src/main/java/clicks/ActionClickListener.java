/*
 * Handles clicks according to role. Role 5 saves and applies the chosen language, roles 6 and 7
 * open the guide, and every other role opens WhatsApp or WhatsApp Business through
 * AppUtils.openWhatsAppLink. owner is a LanguageActivity for role 5 and a Fragment for all other
 * roles.
 */
package clicks;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.Fragment;

import app.utils.AppUtils;

import com.example.demoapplication.pages.language.LanguageActivity;

/**
 * Merged click listener. Role 5 confirms the language picked in LanguageActivity: it is stored as
 * "language", applied to the app, and the picker moves on. Roles 8 and 9 are the "open WhatsApp"
 * buttons of the empty status image and video pages, role 3 that of the empty business status pages
 * (WhatsApp Business); roles 6 and 7 are the how-to-use buttons of the empty saved pages.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int role;

    public ActionClickListener(Object owner, int role) {
        this.owner = owner;
        this.role = role;
    }

    @Override
    public final void onClick(View view) {
        if (role == 5) {
            LanguageActivity activity = (LanguageActivity) owner;
            String language = activity.selectedLanguage;
            ((SharedPreferences) activity.preferences.target).edit().putString("language", language).apply();
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language));
            activity.finishOrOpenMain();
            return;
        }
        if (role == 6 || role == 7) {
            // requireContext throws if the fragment is not attached.
            AppUtils.startHowToUse(((Fragment) owner).requireContext());
            return;
        }
        // Role 3 opens the Business package; roles 8, 9 and any other unlisted role open regular
        // WhatsApp.
        AppUtils.openWhatsAppLink(((Fragment) owner).requireActivity(), role == 3 ? "com.whatsapp.w4b" : "com.whatsapp");
    }
}
