/*
 * Click listener that closes a dialog and then has a TaskDispatcher share its files to an app
 * package; type 0 picks the first package and any other type the business variant.
 */
package com.example.demoapplication.common;

import android.app.Dialog;
import android.view.View;

import app.ui.TaskDispatcher;

public final class WhatsAppLaunchListener implements View.OnClickListener {

    public final Dialog dialog;
    public final ShareTarget shareTarget;
    public final int type;

    public WhatsAppLaunchListener(Dialog storageAccessDialog, TaskDispatcher shareTarget, int type) {
        this.type = type;
        this.dialog = storageAccessDialog;
        this.shareTarget = shareTarget;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // In both branches the dialog closes before shareFiles runs.
                dialog.dismiss();
                ((TaskDispatcher) shareTarget).shareFiles("com.whatsapp");
                break;
            default:
                dialog.dismiss();
                ((TaskDispatcher) shareTarget).shareFiles("com.whatsapp.w4b");
                break;
        }
    }
}
