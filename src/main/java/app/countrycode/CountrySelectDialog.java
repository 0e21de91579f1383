package app.countrycode;

import android.app.Dialog;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.h3_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.demoapplication.pages.player.TaskRunnable;
import com.example.demoapplication.pages.sendmsg.SendmsgActivity;

import java.util.ArrayList;

import rate.SelectionListener;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

public final class CountrySelectDialog extends Dialog
    implements h3_2 {
  public final CountryAdapter adapter;
  public SelectionListener listener;

  public CountrySelectDialog(SendmsgActivity ctx, ArrayList countries) {
    super(ctx);
    setContentView(R.layout.country_select_dialog);

    RecyclerView list = findViewById(R.id.recyclerView);
    SearchView input = findViewById(R.id.SearchView);

    // The adapter gets the full list; this dialog is the query listener that narrows it.
    adapter = new CountryAdapter(countries);
    list.setAdapter(adapter);
    list.setLayoutManager(new LinearLayoutManager(getContext()));
    // Posting defers the task to the view's message queue, so it runs after this constructor
    // returns.
    list.post(new TaskRunnable(this, 5));

    input.setOnQueryTextListener(this);
  }
}
