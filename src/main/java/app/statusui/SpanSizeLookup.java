/*
 * Sets how many grid columns each list item spans. The item's view type comes from the video
 * adapter for kind 0 and from the image adapter for any other kind. That view type is mapped
 * through EnumHelper.values(3): a mapped value of 1 gives a span of 1, and anything else gives 4.
 */
package app.statusui;

import androidx.recyclerview.widget.GridLayoutManager;
import enums.EnumHelper;

public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final StatusFragment fragment;
    public final int kind;

    public SpanSizeLookup(StatusFragment statusFragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = statusFragment;
    }

    public int getSpanSize(int position) {
        int DefaultSpan = 4;
        switch (this.kind) {
            case 0:
                StatusFragment statusFragment = this.fragment;
                int c = statusFragment.videoAdapter.getItemViewType(position);
                // The adapter's view type is used as an index into this array, so every view type
                // must be smaller than the array's length or an ArrayIndexOutOfBoundsException
                // follows.
                int[] c_args = EnumHelper.values(3);

                // For example, a position whose view type maps to 1 takes span 1, while one
                // mapping to 2 keeps the default span of 4.
                if (c_args[c] == 1) {
                    DefaultSpan = 1;
                }
                return DefaultSpan;

            default:
                StatusFragment statusFragment2 = this.fragment;
                int c2 = statusFragment2.imageAdapter.getItemViewType(position);
                int[] c_args2 = EnumHelper.values(3);
                if (c_args2[c2] == 1) {
                    DefaultSpan = 1;
                }
                return DefaultSpan;
        }
    }
}
