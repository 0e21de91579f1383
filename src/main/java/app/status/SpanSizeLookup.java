/*
 * Supplies grid span sizes for one of a StatusFragment's lists: the video adapter in mode 0, the
 * image adapter in any other mode. An item whose view type maps to 1 through EnumHelper.values(3)
 * takes one span; every other item takes 4.
 */
package app.status;

import androidx.recyclerview.widget.GridLayoutManager;

import enums.EnumHelper;

public final class SpanSizeLookup
extends GridLayoutManager.SpanSizeLookup {
    public final StatusFragment fragment;
    public final int mode;

    public SpanSizeLookup(StatusFragment statusFragment, int n) {
        this.mode = n;
        this.fragment = statusFragment;
    }

    @Override
    public final int getSpanSize(int n) {
        switch (this.mode) {
            default: {
                int n2 = this.fragment.imageAdapter.getItemViewType(n);
                // The view type is used as an index into EnumHelper.values(3), so it must lie
                // within that array's bounds.
                n = EnumHelper.values(3)[n2] == 1 ? 1 : 4;
                return n;
            }
            case 0: 
        }
        int n3 = this.fragment.videoAdapter.getItemViewType(n);
        n = EnumHelper.values(3)[n3] == 1 ? 1 : 4;
        return n;
    }
}
