package h9;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Stand-in for Material's DropdownMenuEndIconDelegate (package-private in the served jar): h is
 * the dropdown's text view, m whether the arrow icon is checked, and t(checked) turns the arrow
 * to follow the popup.
 */
public class k_2 {
    public final TextInputLayout textInputLayout;
    public final AutoCompleteTextView h;
    public boolean m;

    public k_2(TextInputLayout textInputLayout, AutoCompleteTextView h) {
        this.textInputLayout = textInputLayout;
        this.h = h;
    }

    public void t(boolean checked) {
        if (m != checked) {
            m = checked;
            textInputLayout.setEndIconActivated(checked);
            textInputLayout.refreshEndIconDrawableState();
        }
    }
}
