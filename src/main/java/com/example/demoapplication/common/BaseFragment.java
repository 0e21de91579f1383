/*
 * Base fragment that logs a screen event on every resume and calls the optional helper once its
 * view exists.
 */
package com.example.demoapplication.common;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public Callback helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.EventLogger.logEvent(null, this.getScreenName());
    }

    @Override
    public void onViewCreated(View v, Bundle b) {
        if (helper != null) {
            helper.onUpdate();
        }
    }

    public String getScreenName() {
        // Defaults to the runtime subclass name, so the logged event differs for each subclass
        // unless overridden.
        return this.getClass().getSimpleName();
    }
}
