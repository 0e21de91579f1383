/*
 * Caches the name and dial-code text views of one country row, so binding does not search the row
 * view again.
 */
package app.countrycode;

import android.view.View;
import android.widget.TextView;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

import androidx.recyclerview.widget.RecyclerView;

public final class CountryViewHolder extends RecyclerView.ViewHolder {

  public final TextView codeView;
  public final TextView nameView;

  public CountryViewHolder(View v) {
    super(v);
    nameView = v.findViewById(R.id.name);
    codeView = v.findViewById(R.id.code);
  }

}
