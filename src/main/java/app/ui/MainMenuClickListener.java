/*
 * Click handler for main-screen controls, where action picks the effect: 0 and 1 open a chat app
 * by package name, 2 starts SendmsgActivity and 3 starts ad removal. 4 dismisses the exit dialog,
 * and any other value also finishes the activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.example.demoapplication.MainActivity;
import com.example.demoapplication.pages.sendmsg.SendmsgActivity;

import app.utils.AppUtils;

public final class MainMenuClickListener implements View.OnClickListener {

  public final int action;
  public final MainActivity activity;

  public MainMenuClickListener(MainActivity activity, int i) {
    this.action = i;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int action = this.action;
    MainActivity activity = this.activity;
    switch (action) {
      case 0:
        AppUtils.openWhatsAppLink(activity, "com.whatsapp");
        return;
      case 1:
        AppUtils.openWhatsAppLink(activity, "com.whatsapp.w4b");
        return;
      case 2:
        activity.startActivity(new Intent(activity, SendmsgActivity.class));
        return;
      case 3:
        AppUtils.startRemoveAds(activity);
        return;
      // Case 4 and the default case need exitDialog to be set, and DialogDismissListener sets it
      // back to null after each dismissal.
      case 4:
        activity.exitDialog.dismiss();
        return;
      default:
        activity.exitDialog.dismiss();
        activity.finish();
        return;
    }
  }
}
