/*
 * A thin AppCompatDialog subclass that only passes the context to its parent, so callers set
 * content and listeners themselves.
 */
package dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The app's plain dialog, used for the main screen's exit dialog: MainActivity sets its content
 * view, its dismiss listener and shows it; the buttons dismiss it.
 */
public class AppDialog extends AppCompatDialog {

    public AppDialog(Context context) {
        super(context);
    }
}
