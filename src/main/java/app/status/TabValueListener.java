/*
 * Configures each tab for a TabLayoutMediator by setting the tab's custom view from the values
 * entry at its position. Every mode does the same thing; the modes differ only in which screen
 * class's static constant they read first.
 */
package app.status;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabValueListener
implements TabLayoutMediator.TabConfigurationStrategy {
    public final int[] values;
    public final int mode;

    public TabValueListener(int[] nArray, int n) {
        this.mode = n;
        this.values = nArray;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int n) {
        switch (this.mode) {
            default: {
                int n2 = app.statusui.StatusFragment.UNUSED_FLAG;
                // values must hold a layout resource id for every tab position; a shorter array
                // throws ArrayIndexOutOfBoundsException.
                tab.setCustomView(this.values[n]);
                return;
            }
            case 1: {
                int n3 = app.saved.SavedMediaFragment.DEFAULT_MODE;
                tab.setCustomView(this.values[n]);
                return;
            }
            case 0: 
        }
        int n4 = StatusFragment.DEFAULT_TAB;
        tab.setCustomView(this.values[n]);
    }
}
