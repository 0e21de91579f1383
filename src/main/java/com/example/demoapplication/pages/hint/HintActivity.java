/*
 * Inflates the hint layout and finishes on a tap of its button, returning to whatever screen
 * launched it.
 */
package com.example.demoapplication.pages.hint;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

/**
 * Translucent hint shown over the folder picker: tells which buttons grant access to the
 * statuses, and closes on its button.
 */
public class HintActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint);
        findViewById(R.id.hintButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the hint button is wired to this listener, so any tap that reaches here closes the
        // screen.
        finish();
    }
}
