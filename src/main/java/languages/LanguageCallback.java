/*
 * Serves two callbacks for LanguageActivity: onFinished after the interstitial does nothing, and
 * the permission result is written through the activity's preferences.
 */
package languages;

import androidx.activity.result.ActivityResultCallback;

import com.example.demoapplication.Ads.ContinueCallback;
import com.example.demoapplication.pages.language.LanguageActivity;

/**
 * After the entry interstitial the picker is already on screen, so nothing follows. The result of
 * the notification permission request is stored as the "notification" setting, which the main
 * screen reads to start the status service.
 */
public final class LanguageCallback implements ContinueCallback, ActivityResultCallback<Boolean> {
    public final LanguageActivity activity;

    public LanguageCallback(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        // Boolean.TRUE.equals turns a null result into false, so the stored value is always true
        // or false.
        activity.preferences.putBooleanPref("notification", Boolean.TRUE.equals(granted));
    }
}
