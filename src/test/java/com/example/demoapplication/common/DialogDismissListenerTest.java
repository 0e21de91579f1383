/*
 * Checks that DialogDismissListener closes a shown dialog for each of its two kinds, clicking it
 * with a null view inside one Robolectric activity.
 */
package com.example.demoapplication.common;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The dialog-dismissing click listener: both of its kinds close the dialog. */
@RunWith(RobolectricTestRunner.class)
public class DialogDismissListenerTest {

    @Test
    public void clickDismissesTheDialogForEitherKind() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A fresh dialog for each kind keeps one kind's dismissal from hiding a failure of the
        // other.
        for (int kind = 0; kind <= 1; kind++) {
            Dialog dialog = new Dialog(activity);
            dialog.show();
            new DialogDismissListener(dialog, kind).onClick(null);
            assertFalse(dialog.isShowing());
        }
    }
}
