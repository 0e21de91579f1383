/*
 * Timer tick that hands a new TimerRunnable, built with itself, the count of 5, the timer and 5,
 * to the activity's UI thread.
 */
package rate;

import com.example.demoapplication.pages.rate.RateActivity;

import java.util.Timer;
import java.util.TimerTask;

import timing.TimerRunnable;

public final class RateTimerTask extends TimerTask {
    public final RateActivity activity;
    public int elapsed = 0;
    public final int count;
    public final Timer timer;

    public RateTimerTask(RateActivity activity, Timer timer) {
        super();
        this.activity = activity;
        this.count = 5;
        this.timer = timer;
    }

    @Override
    public final void run() {
        TimerRunnable tr = new TimerRunnable(this, this.count, this.timer, 5);
        // runOnUiThread moves the work off the timer thread, where run is called.
        this.activity.runOnUiThread(tr);
    }


}
