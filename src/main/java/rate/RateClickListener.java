/*
 * One click handler class shared by several rating-screen buttons, with action picking the
 * behavior. Action 2 swaps the like group for the rating group and starts a repeating timer.
 * Action 1 submits the chosen rating, may start the in-app review flow, records the rating in
 * preferences and closes the activity. Action 0 and any other value postpone rating.
 */
package rate;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Toast;

import com.example.demoapplication.common.CompositeHelper;
import com.example.demoapplication.pages.rate.RateActivity;
import com.google.android.gms.tasks.Task;

import java.util.Timer;

import com.google.android.play.core.review.ReviewManagerFactory;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

import com.google.android.play.core.review.ReviewManager;

public final class RateClickListener implements View.OnClickListener {

    public final int action;
    public final RateActivity activity;

    public RateClickListener(RateActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RateActivity rateActivity;
        switch(this.action) {
            case 0:
                rateActivity = this.activity;
                int DEFAULT_TYPE = RateActivity.DEFAULT_TYPE;
                rateActivity.postponeRating();
                break;

            case 1:
                Context context;
                RateActivity current;
                // Submitting needs a nonzero rating and works only once, because hasRated is set
                // below and blocks later taps.
                if (this.activity.rating != 0 && !this.activity.hasRated) {
                    current = this.activity;

                    ReviewManager manager;
                    ReviewCompleteListener listener;
                    Task task;
                    ColorStateList colorStateList = current.getResources().getColorStateList(
                            R.color.gray, activity.getTheme());
                    current.rateButton.setBackgroundTintList(colorStateList);
                    current = this.activity;

                    current.hasRated = true;
                    // Only a rating of 5 or more opens the review flow; for example, a rating of 4
                    // shows a thank-you toast and nothing else.
                    if (current.rating < 5) {
                        current = this.activity;

                        Toast.makeText(current, R.string.thank_rate, Toast.LENGTH_SHORT).show();
                    } else {

                        current = this.activity;
                        context = current.getApplicationContext();
                        // Falls back to the activity itself if no application context is
                        // available.
                        if (context == null) context = current;

                        manager = ReviewManagerFactory.create(context);

                        // Type 0 tells ReviewCompleteListener to treat the manager as a
                        // ReviewManager and to launch the flow once the request succeeds.
                        listener = new ReviewCompleteListener(activity, manager, 0);
                        task = manager.requestReviewFlow();
                        task.addOnCompleteListener(listener);

                    }

                    current = this.activity;
                    CompositeHelper helper = current.compositeHelper;
                    int value = current.rating;

                    helper.putIntPref(value, "RateNum");
                    SharedPreferences preferences = (SharedPreferences) helper.target;

                    // A RateTimes of 0 means this is the first submission, which also sets
                    // autoOpenRate to 2.
                    value = preferences.getInt("RateTimes", 0);
                    if (value == 0) {
                        helper.putIntPref(2, "autoOpenRate");

                    }

                    // The stored count goes up by one on each submission, for example from 0 to 1
                    // on the first.
                    helper.putIntPref(value + 1, "RateTimes");
                    // 86400000 ms is one day, so the next prompt is allowed 14 days from now,
                    // which is 1,209,600,000 ms later.
                    helper.putLongPref("nextRateTime", System.currentTimeMillis() + 86400000L * 14);
                    activity.finish();

                }
                break;
            case 2:
                current = this.activity;
                int pos = RateActivity.DEFAULT_TYPE;
                current.findViewById(R.id.like_group).setVisibility(View.GONE);
                current.findViewById(R.id.rate_group).setVisibility(View.VISIBLE);
                current.findViewById(R.id.later).setVisibility(View.VISIBLE);
                current.updateFace(1);
                Timer timer = new Timer();
                RateTimerTask timerTask = new RateTimerTask(current, timer);
                // The task first runs at once and then every 150 ms on the timer's own thread.
                timer.schedule(timerTask, 0L, 150L);
                break;
            default:
                rateActivity = this.activity;
                int DEFAULT_TYPE2 = RateActivity.DEFAULT_TYPE;
                rateActivity.postponeRating();

        }
    }


}
