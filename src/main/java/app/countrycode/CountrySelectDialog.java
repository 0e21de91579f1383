/*
 * Shows a searchable country list inside a dialog. The constructor inflates the layout, attaches a
 * CountryAdapter over the activity's full list, posts a TaskRunnable to the list and registers
 * itself as the search listener. Each change to the query, or a submit, rebuilds the adapter's
 * filtered list from the full list and then redraws it. The caller sets listener after
 * construction.
 */
package app.countrycode;

import android.app.Dialog;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.demoapplication.pages.player.TaskRunnable;
import com.example.demoapplication.pages.sendmsg.SendmsgActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import rate.SelectionListener;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

public final class CountrySelectDialog extends Dialog
    implements SearchView.OnQueryTextListener {
  public final CountryAdapter adapter;
  public SelectionListener listener;
  public static final int DEFAULT_INDEX = 0;

  public CountrySelectDialog(SendmsgActivity ctx, ArrayList countries) {
    super(ctx);
    setContentView(R.layout.country_select_dialog);

    RecyclerView list = findViewById(R.id.recyclerView);
    SearchView input = findViewById(R.id.SearchView);

    adapter = new CountryAdapter(countries);
    list.setAdapter(adapter);
    list.setLayoutManager(new LinearLayoutManager(getContext()));
    // The runnable is queued on the list's message loop, so it runs after the constructor returns
    // and the current work finishes.
    list.post(new TaskRunnable(this, 5));

    input.setOnQueryTextListener(this);
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // Submitting runs the same filter as typing, so pressing search never changes the result.
    return onQueryTextChange(query);
  }

  /**
   * Keeps the countries whose English name or dial code contains the query, or whose country code
   * is the query; case and a leading plus sign are ignored.
   */
  @Override
  public boolean onQueryTextChange(String query) {
    // Locale.ROOT keeps lowercasing independent of the device language, which matters for letters
    // such as the Turkish dotted I.
    String q = query.trim().toLowerCase(Locale.ROOT);
    if (q.startsWith("+")) {
      // A query of "+44" becomes "44", which can then match the stored dial codes that lack a plus
      // sign.
      q = q.substring(1);
    }
    // The list is cleared in place because the adapter keeps this final list and reads from it.
    adapter.filteredCountries.clear();
    for (Object row : adapter.countries) {
      Map country = (Map) row;
      // An empty query matches every row, because contains("") is true. The name and dial code
      // match on substrings, but the country code must equal the whole query. So "in" matches any
      // name containing "in", and only the country whose code is "IN".
      if (((String) country.get("english_name")).toLowerCase(Locale.ROOT).contains(q)
          || ((String) country.get("phone_code")).contains(q)
          || ((String) country.get("country_code")).equalsIgnoreCase(q)) {
        adapter.filteredCountries.add(country);
      }
    }
    // The whole list may have changed, so the adapter is told to refresh everything.
    adapter.notifyDataSetChanged();
    return true;
  }
}
