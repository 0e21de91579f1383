/*
 * Click listener that closes the dialog it was built with; kind 0 and every other kind dismiss the
 * same way, so kind changes nothing here.
 */
package com.example.demoapplication.common;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int code) {
        this.kind = code;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
