/*
 * Runs one of many small unrelated jobs picked by type, casting target to the class each job
 * needs. The jobs cover the player back action, the rate screen stars, loading saved and status
 * media lists and posting the results to the main looper, ad removal, selection listeners,
 * carousel and side sheet layout, a text field relayout, writing a string queue to
 * SharedPreferences, and a messaging-service timeout. There is no case for type 10, so that value
 * falls to the default branch. A target whose class does not match the type throws
 * ClassCastException.
 */
package com.example.demoapplication.pages.player;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.ui.ScreenBackCallback;

import com.example.demoapplication.common.DownloadPaths;
import com.example.demoapplication.common.MediaListAdapter;
import com.example.demoapplication.common.WhatsAppStatusPaths;
import com.example.demoapplication.pages.rate.RateActivity;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;

import analytics.EventLogger;
import app.countrycode.CountrySelectDialog;
import app.saved.SavedMediaFragment;
import app.statusui.StatusFragment;
import app.utils.AppUtils;
import app.settings.ValueHolder;
import jb.c0_2;

import rate.RateTimerTask;
import rate.SelectionListener;

import selection.SelectionController;
import selectionview.SelectionView;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunnable(Object obj, int type)
    {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target=this.target;
        switch (type) {
            case 0:
                ((PlayerActivity) ((ScreenBackCallback) target).owner).rateOrFinish();
                return;
            case 1:
                {
                    ValueHolder holder = (ValueHolder) target;
                    // Stars 0 to 3 are set gray and star 4 gets ic_star_5 plus an animation, so
                    // starIds needs at least five entries. isRatingEnabled is set only after the
                    // animation starts.
                    for (int star = 0; star < 4; ++star) {
                        RateActivity rateActivity = ((RateTimerTask) holder.value).activity;
                        ((ImageView) rateActivity.findViewById(rateActivity.starIds[star])).setImageResource(R.drawable.ic_star_gray);
                    }

                    RateTimerTask timerTask = (RateTimerTask) holder.value;
                    RateActivity rateActivity = timerTask.activity;
                    ((ImageView) rateActivity.findViewById(rateActivity.starIds[4])).setImageResource(R.drawable.ic_star_5);
                    RateActivity animatedActivity = timerTask.activity;
                    ((ImageView) animatedActivity.findViewById(animatedActivity.starIds[4]))
                            .startAnimation(AnimationUtils.loadAnimation(animatedActivity, R.anim.icon_animation_1));
                    animatedActivity.isRatingEnabled = true;
                    return;
                }
            case 2:
                {
                    SavedMediaFragment fragment = (SavedMediaFragment) target;
                    int defaultMode = SavedMediaFragment.DEFAULT_MODE;
                    fragment.getClass();
                    try {
                        // The download folder is listed on the calling thread. The map is then
                        // posted to the main looper as common.TaskRunnable type 4. On IOException,
                        // CRA_SVG and the exception are logged and nothing is posted.
                        HashMap files = AppUtils.listMediaFiles(DownloadPaths.downloadDirFile);
                        new Handler(Looper.getMainLooper()).post(new com.example.demoapplication.common.TaskRunnable(4, fragment, files));
                    } catch (IOException e) {
                        EventLogger.logEvent(null, "CRA_SVG");
                        EventLogger.logException(e);
                    }

                    return;
                }
            case 3:
                ((MediaListAdapter) target).removeAds();
                return;
            case 4:
                {
                    SavedMediaFragment fragment = (SavedMediaFragment) ((ScreenBackCallback) target).owner;
                    // The fragment's selection is reset using its own selectedItem.
                    fragment.resetSelection(fragment.selectedItem);
                    return;
                }
            case 5:
                {
                    CountrySelectDialog dialog = (CountrySelectDialog) target;
                    int defaultIndex = CountrySelectDialog.DEFAULT_INDEX;
                    dialog.getClass();
                    // A SelectionListener of type 26 wrapping the dialog replaces the listener on
                    // the dialog's adapter.
                    SelectionListener listener = new SelectionListener(dialog, 26);
                    dialog.adapter.listener = listener;
                    return;
                }
            case 6:
                {
                    StatusFragment fragment = (StatusFragment) target;
                    int unusedFlag = StatusFragment.UNUSED_FLAG;
                    fragment.getClass();
                    try {
                        // Android 11+ reads statuses through the granted tree URI, older versions from the file path
                        HashMap files = fragment.treeUri != null && Build.VERSION.SDK_INT >= 30
                                ? AppUtils.queryMediaFromTree(fragment.requireContext().getContentResolver(), fragment.treeUri)
                                : AppUtils.listMediaFiles(WhatsAppStatusPaths.statusDirFile);
                        // The result is handed to the main looper as common.TaskRunnable type 5.
                        // On failure, CRA_SSG is logged instead and nothing is posted.
                        new Handler(Looper.getMainLooper()).post(new com.example.demoapplication.common.TaskRunnable(5, fragment, files));
                    } catch (IOException e) {
                        EventLogger.logEvent(null, "CRA_SSG");
                        EventLogger.logException(e);
                    }

                    return;
                }
            case 7:
                {
                    StatusFragment fragment = (StatusFragment) ((ScreenBackCallback) target).owner;
                    fragment.resetSelection(fragment.currentSelection);
                    return;
                }
            case 8:
                {
                    SelectionController controller = (SelectionController) target;
                    controller.getClass();
                    SelectionListener listener = new SelectionListener(controller, 3);
                    ((SelectionView) controller.view).setSelectionListener(listener);
                    return;
                }
            case 9:
                ((CarouselLayoutManager) target).setCarouselAlignment(((CarouselLayoutManager) target).getCarouselAlignment());
                return;
            case 11:
                {
                    com.google.android.gms.common.api.internal.w_2 tracker = (com.google.android.gms.common.api.internal.w_2) target;
                    // c is cleared first. While the ViewDragHelper in a still reports settling, b
                    // is called again with field b. Once it stops, a SideSheetBehavior left in
                    // state 2 (STATE_SETTLING) is moved to state b.
                    tracker.c = false;
                    androidx.customview.widget.ViewDragHelper dragHelper = tracker.a;
                    if (dragHelper != null && dragHelper.continueSettling(true)) {
                        tracker.b(tracker.b);
                    } else {
                        SideSheetBehavior behavior = (SideSheetBehavior) tracker.e;
                        if (behavior.getState() == 2) {
                            behavior.setState(tracker.b);
                        }
                    }

                    return;
                }
            case 12:
                ((h9.d_2) target).
                        t(true);
                return;
            case 13:
                {
                    h9.k_2 delegate = (h9.k_2) target;
                    // The popup state is read from h once, and the same value is passed to t and
                    // stored in m.
                    boolean popupShowing = delegate.h.isPopupShowing();
                    delegate.t(popupShowing);
                    delegate.m = popupShowing;
                    return;
                }
            case 14:
                ((TextInputLayout) target).getEditText().requestLayout();
                return;
            case 15:
                {
                    eb.c_2 task = (eb.c_2) target;
                    Object lock = eb.c_2.m;
                    task.a(false);
                    return;
                }
            case 16:
                {
                    z4.e_2 queue = (z4.e_2) target;
                    ArrayDeque deque = (ArrayDeque) queue.e;
                    // The lock is the deque itself, so code that locks the same deque cannot
                    // change it during the write. Each entry is followed by separator b, including
                    // the last one: entries x and y with "," give "x,y,". The string is stored
                    // under key a, and commit writes it before returning.
                    synchronized (deque) {
                        SharedPreferences.Editor editor = ((SharedPreferences) queue.d).edit();
                        String key = (String) queue.a;
                        StringBuilder builder = new StringBuilder();
                        Iterator iterator = ((ArrayDeque) queue.e).iterator();

                        while (iterator.hasNext()) {
                            String entry = (String) iterator.next();
                            builder.append(entry);
                            builder.append((String) queue.b);
                        }

                        editor.putString(key, builder.toString()).commit();
                        return;
                    }
                }
            default:
                {
                    c0_2 request = (c0_2) target;
                    StringBuilder message = new StringBuilder();
                    message.append("Service took too long to process intent: ");
                    // This branch also runs for type 10. It logs the intent action from a as a
                    // slow-service warning, then completes task b with null; trySetResult leaves a
                    // task that is already completed unchanged.
                    String action = request.a.getAction();
                    message.append(action);
                    String suffix = " finishing.";
                    message.append(suffix);
                    Log.w("FirebaseMessaging", message.toString());
                    request.b.trySetResult((Object) null);
                    return;
                }
        }

    }
}
