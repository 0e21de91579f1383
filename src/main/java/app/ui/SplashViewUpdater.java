/*
 * Runnable that changes one splash-screen view to the entry at index. Kind 0 sets titleView's text
 * from the string resource in splashTexts, and any other kind sets splashImage from
 * splashImageIds.
 */
package app.ui;

import com.example.demoapplication.SplashScreenActivity;

public final class SplashViewUpdater implements Runnable {

  public final int index;
  public final int kind;
  public final SplashScreenActivity activity;

  public SplashViewUpdater(SplashScreenActivity splashScreenActivity, int index, int kind) {
    this.kind = kind;
    this.activity = splashScreenActivity;
    this.index = index;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    int index = this.index;
    SplashScreenActivity splashScreenActivity = this.activity;
    switch (kind) {
      case 0:
        splashScreenActivity.titleView.setText(splashScreenActivity.getResources().getString(splashScreenActivity.splashTexts[index]));
        return;
      default:
        splashScreenActivity.splashImage.setImageResource(splashScreenActivity.splashImageIds[index]);
        return;
    }
  }
}
