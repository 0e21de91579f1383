package h9;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Stand-in for Material's ClearTextEndIconDelegate (package-private in the served jar): t(show)
 * shows or hides the clear-text end icon of its text field.
 */
public class d_2 {
    public final TextInputLayout textInputLayout;

    public d_2(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public void t(boolean show) {
        if (textInputLayout.isEndIconVisible() != show) {
            textInputLayout.setEndIconVisible(show);
        }
    }
}
