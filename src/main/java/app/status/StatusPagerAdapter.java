/*
 * Feeds a ViewPager2 with pages taken from a fragment's own fragments list. Mode 0 reads
 * app.status.StatusFragment, and any other mode reads app.statusui.StatusFragment. The page count
 * and the page contents come from the same list, so valid positions run from 0 to size minus 1.
 */
package app.status;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class StatusPagerAdapter
extends FragmentStateAdapter {
    public final Fragment fragment;
    public final int mode;

    public StatusPagerAdapter(Fragment statusFragment, FragmentManager fragmentManager, Lifecycle lifecycle, int n) {
        super(fragmentManager, lifecycle);
        this.mode = n;
        this.fragment = statusFragment;
    }

    @Override
    public final Fragment createFragment(int n) {
        switch (this.mode) {
            default: {
                // The stored instance at that position is returned, not a new one, so the list
                // must hold an entry for every position the pager asks for.
                return (Fragment)((app.statusui.StatusFragment)this.fragment).fragments.get(n);
            }
            case 0: 
        }
        return (Fragment)((StatusFragment)this.fragment).fragments.get(n);
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            default: {
                return ((app.statusui.StatusFragment)this.fragment).fragments.size();
            }
            case 0: 
        }
        return ((StatusFragment)this.fragment).fragments.size();
    }
}
