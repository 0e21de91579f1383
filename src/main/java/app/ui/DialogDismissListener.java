/*
 * Clears MainActivity.exitDialog once that dialog is dismissed, so later code finds no exit dialog
 * set.
 */
package app.ui;

import android.content.DialogInterface;

import com.example.demoapplication.MainActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

  public final MainActivity activity;

  public DialogDismissListener(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    this.activity.exitDialog = null;
  }
}
