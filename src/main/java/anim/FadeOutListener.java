/*
 * Runs the second half of a splash cross-fade. When the fade-out ends, it runs the updater to
 * change the content, then fades the same view back to full opacity over 500 ms.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.example.demoapplication.SplashScreenActivity;

import app.ui.SplashViewUpdater;

/**
 * End of a splash fade-out: swaps the slide's image or title, then fades the view back in.
 */
public final class FadeOutListener extends AnimatorListenerAdapter {

    public final SplashScreenActivity activity;
    public final View view;
    public final SplashViewUpdater updater;

    public FadeOutListener(SplashScreenActivity activity, View view, SplashViewUpdater updater) {
        this.activity = activity;
        this.view = view;
        this.updater = updater;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A finishing activity gets neither the content swap nor the fade-in.
        if (activity.isFinishing()) return;
        updater.run();
        // The view's animator keeps its listener across animations. Clearing it stops the end of
        // the fade-in from calling this method again and looping.
        view.animate().alpha(1f).setDuration(500).setListener(null);
    }
}
