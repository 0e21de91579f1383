/*
 * Restyles custom tab views holding tabIcon and tabTitle, like those TaskDispatcher.onConfigureTab
 * builds, as the selection changes. A selected tab gets its colored icon and primary title color,
 * and may swap which of the activity's two buttons is shown. An unselected tab gets its gray icon
 * and gray3 title color. Reselecting does nothing.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.demoapplication.MainActivity;
import com.google.android.material.tabs.TabLayout;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

  public final int[] grayIcons;
  public final int[] icons;
  public final MainActivity activity;
  public final int[] titles;

  /**
   * The three arrays are parallel and indexed by tab position, so each needs an entry for every
   * tab.
   */
  public TabSelectionListener(MainActivity mainActivity, int[] icons, int[] titles, int[] grayIcons) {
    this.activity = mainActivity;
    this.icons = icons;
    this.titles = titles;
    this.grayIcons = grayIcons;
  }

  @Override
  public final void onTabReselected(TabLayout.Tab tab) {
  }

  @Override
  public final void onTabSelected(TabLayout.Tab tab) {
    int i = tab.getPosition();
    // getCustomView() must be the custom view that holds tabIcon and tabTitle.
    View view = tab.getCustomView();
    ((ImageView) view.findViewById(R.id.tabIcon)).setImageResource(this.icons[i]);
    TextView textView = (TextView) view.findViewById(R.id.tabTitle);
    MainActivity mainActivity = this.activity;
    textView.setTextColor(mainActivity.getResources().getColor(R.color.primary, mainActivity.getTheme()));
    // Titles are string resource ids, so comparing them with R.string ids identifies the tab
    // without reading its text.
    int title = this.titles[i];
    // The status tab shows waButton and the bStatus tab shows wabButton.
    // Other tabs leave both buttons as they were.
    if (title == R.string.status) {
      mainActivity.waButton.setVisibility(View.VISIBLE);
      mainActivity.wabButton.setVisibility(View.GONE);
    } else if (title == R.string.bStatus) {
      mainActivity.waButton.setVisibility(View.GONE);
      mainActivity.wabButton.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void onTabUnselected(TabLayout.Tab tab) {
    // Only undoes the icon and color from onTabSelected; button visibility is not changed here.
    int i = tab.getPosition();
    View view = tab.getCustomView();
    ((ImageView) view.findViewById(R.id.tabIcon)).setImageResource(this.grayIcons[i]);
    TextView textView = (TextView) view.findViewById(R.id.tabTitle);
    MainActivity mainActivity = this.activity;
    textView.setTextColor(mainActivity.getResources().getColor(R.color.gray3, mainActivity.getTheme()));
  }
}
