/*
 * Handles a dialog button by opening the system chooser to share the stored text as plain text,
 * titled "Share via". The chooser is started through the app's utils with the session's context.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.Intent;

import core.AppInstance;

public final class ShareClickListener implements DialogInterface.OnClickListener {
  public final ShareSession host;
  public final String shareText;

  public ShareClickListener(ShareSession host, String shareText) {
    this.host = host;
    this.shareText = shareText;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // createChooser shows the app picker on every share instead of using a remembered default app.
    AppInstance.INSTANCE.utils.startIntent(
        host.context,
        Intent.createChooser(
            new Intent("android.intent.action.SEND")
                .setType("text/plain")
                .putExtra("android.intent.extra.TEXT", shareText),
            "Share via"));
  }
}
