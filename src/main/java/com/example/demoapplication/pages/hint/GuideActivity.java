/*
 * Shows the guide layout and holds its button back for 1.5 seconds, then routes the tap. When the
 * launching intent carries FLAG_ACTIVITY_CLEAR_TASK, the tap opens LanguageActivity with "auto"
 * set to true before finishing; otherwise it only finishes.
 */
package com.example.demoapplication.pages.hint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.example.demoapplication.common.TaskRunnable;
import com.example.demoapplication.pages.language.LanguageActivity;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

/**
 * How-to-use guide. On first use the splash screen opens it as a fresh task (NEW_TASK|CLEAR_TASK);
 * then its button continues to the language screen in automatic mode, which opens the main
 * screen. Opened from a how-to-use entry, its button just closes it.
 */
public class GuideActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        Button button = findViewById(R.id.guideButton);
        button.setOnClickListener(this);
        // The button is enabled after a short pause, so the steps are seen first.
        button.postDelayed(new TaskRunnable(2, this, button), 1500L);
    }

    /**
     * Switches the button to the continue label and enables it. Callers must be on the main
     * thread, since it changes a view.
     */
    public final void updateButton(Button button) {
        button.setText(R.string.txt_continue);
        button.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            Intent intent = new Intent(this, LanguageActivity.class);
            intent.putExtra("auto", true);
            startActivity(intent);
        }
        // finish() runs in both branches, so the guide never stays on the back stack after a tap.
        finish();
    }
}
