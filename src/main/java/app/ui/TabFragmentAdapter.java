/*
 * ViewPager2 adapter that pages through a caller-supplied list of fragments. The count is the list
 * size, and position i returns the i-th stored fragment instance.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class TabFragmentAdapter extends FragmentStateAdapter {

  /**
   * kind picks a switch branch, but both branches of each method return the same value, and owner
   * is stored without being read here.
   */
  public final int kind;
  public final Object owner;
  public final List fragments;

  public TabFragmentAdapter(Object owner, FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList fragments, int kind) {
    super(fragmentManager, lifecycle);
    this.kind = kind;
    this.owner = owner;
    this.fragments = fragments;
  }

  @Override
  public final int getItemCount() {
    switch (this.kind) {
      case 0:
        return this.fragments.size();
      default:
        return this.fragments.size();
    }
  }

  @Override
  public final Fragment createFragment(int i) {
    switch (this.kind) {
      case 0:
        return (Fragment) this.fragments.get(i);
      default:
        return (Fragment) this.fragments.get(i);
    }
  }
}
