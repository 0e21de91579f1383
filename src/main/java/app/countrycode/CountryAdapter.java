/*
 * Supplies a RecyclerView with country rows, where each row is a map of string values, and shows
 * each row's name and dial code. It keeps the full list and a filtered copy. Only the filtered
 * copy drives the item count and binding. The search dialog rebuilds that copy in place.
 */
package app.countrycode;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.demoapplication.common.DialogClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rate.SelectionListener;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

import android.view.ViewGroup;

public final class CountryAdapter extends RecyclerView.Adapter {

  /**
   * This is the same list passed to the constructor, not a copy. Filtering reads from it, so it
   * must keep every country.
   */
  public final List countries;
  /**
   * This starts as a copy of every row. Adapter positions index into this list, never into
   * countries.
   */
  public final ArrayList filteredCountries;
  public SelectionListener listener;

  public CountryAdapter(ArrayList list) {
    countries = list;
    filteredCountries = new ArrayList(list);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_country_code, parent, false);

    return new CountryViewHolder(v);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    CountryViewHolder h = (CountryViewHolder) holder;

    // Each row must hold string values under "english_name", "phone_code" and "country_code", or
    // these casts fail.
    String name = (String) ((Map) filteredCountries.get(position)).get("english_name");
    String code = (String) ((Map) filteredCountries.get(position)).get("phone_code");
    String country = (String) ((Map) filteredCountries.get(position)).get("country_code");

    h.nameView.setText(name);
    // Dial codes are stored without a plus sign, so a stored "91" is shown as "+91".
    h.codeView.setText("+" + code);
    // The click handler receives this adapter, the row's country code, its dial code and the
    // constant 1.
    h.itemView.setOnClickListener(new DialogClickListener(this, country, code, 1));
  }

  @Override
  public int getItemCount() {
    return filteredCountries.size();
  }

}
