// Stand-in for emoji2's EmojiTextViewHelper.SkippingHelper19 under its release-build name: the
// helper used where emoji processing is skipped; it keeps its TextView.
package b1;

import android.widget.TextView;

public final class i_2 {
    public final TextView a;

    public i_2(TextView textView) {
        this.a = textView;
    }
}
