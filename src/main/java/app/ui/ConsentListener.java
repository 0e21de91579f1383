/*
 * Callback from SplashScreenActivity for consent results and for ads finishing. After a consent
 * update it logs any form error and marks ads as allowed once consent permits ad requests. When an
 * ad finishes, it moves the activity on to the next screen.
 */
package app.ui;

import android.util.Log;

import com.example.demoapplication.Ads.AdFinishedListener;
import com.example.demoapplication.Ads.ContinueCallback;
import com.example.demoapplication.SplashScreenActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentListener implements ContinueCallback, AdFinishedListener {

  public final int kind;
  public final SplashScreenActivity activity;

  public ConsentListener(SplashScreenActivity splashScreenActivity, int i) {
    this.kind = i;
    this.activity = splashScreenActivity;
  }

  public final void onConsentUpdate(FormError consentError) {
    SplashScreenActivity splashScreenActivity = this.activity;
    if (consentError != null) {
      Log.w(
          "Splash Screen Activity",
          String.format(
              "%s: %s",
              Integer.valueOf(consentError.getErrorCode()), consentError.getMessage()));
    }
    // The && short-circuits, so consentChecked is left alone while ads cannot be requested.
    // getAndSet(true) lets only the first qualifying call set adsAllowed, even if consent updates
    // arrive more than once.
    if (((ConsentInformation) splashScreenActivity.consentManager.value).canRequestAds()
        && !splashScreenActivity.consentChecked.getAndSet(true)) {
      splashScreenActivity.adsAllowed = true;
    }
  }

  @Override
  public final void onFinished() {
    int i = this.kind;
    SplashScreenActivity splashScreenActivity = this.activity;
    // Kind 3 and every other kind do the same thing: open the next screen.
    switch (i) {
      case 3:
        splashScreenActivity.openNextScreen();
        return;
      default:
        splashScreenActivity.openNextScreen();
        return;
    }
  }
}
