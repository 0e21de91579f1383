/*
 * Backs LanguageActivity's single-choice ListView with String[] rows: the code at index 0 and the
 * display name at 1. It reuses CheckedTextView rows and binds a tap listener that writes the
 * choice back into the activity.
 */
package languages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.example.demoapplication.pages.language.LanguageActivity;

import java.util.ArrayList;

/**
 * Rows of the language list, each a {code, name} pair. A tap makes the row's language the
 * activity's selectedLanguage and checks the row (the language is applied on confirm).
 */
public final class LanguageAdapter extends BaseAdapter {
    public final LanguageActivity activity;
    public final ArrayList rows;

    public LanguageAdapter(LanguageActivity activity, ArrayList rows) {
        this.activity = activity;
        this.rows = rows;
    }

    @Override
    public final int getCount() {
        return rows.size();
    }

    @Override
    public final Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are the positions, so they stay stable only while rows is unchanged.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is, so it must be a CheckedTextView from this
        // same layout.
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        final String[] language = (String[]) rows.get(position);
        row.setText(language[1]);
        // The list is single-choice: it draws the check of the chosen row.
        final int index = position;
        // A new listener on each bind captures this position's code and index and replaces any
        // listener left from an earlier position. Because it sits on the row view itself, the tap
        // does not reach the ListView's own item-click handling, so the check is set by hand.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectedLanguage = language[0];
                activity.listView.setItemChecked(index, true);
            }
        });
        return row;
    }
}
