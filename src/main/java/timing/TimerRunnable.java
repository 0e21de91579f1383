/*
 * Takes its inputs as plain Objects: target must be a RateTimerTask, count an Integer and timer a
 * java.util.Timer, and all three are cast in run. The step counter, elapsed, lives on the
 * RateTimerTask rather than here, so every posted runnable reads and advances the same shared
 * count.
 */
package timing;

import android.widget.ImageView;

import app.settings.ValueHolder;

import com.example.demoapplication.pages.player.TaskRunnable;
import com.example.demoapplication.pages.rate.RateActivity;

import java.util.Timer;

import rate.RateTimerTask;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

/**
 * Merged UI-thread runnable. Role 5 is one tick of the rate screen's star intro: each tick lights
 * the next star; the tick after the last one cancels the timer and hands over to TaskRunnable role
 * 1, which dims the stars again, pulses the fifth and enables rating.
 */
public final class TimerRunnable implements Runnable {
    public final Object target;
    public final Object count;
    public final Object timer;
    public final int role;

    public TimerRunnable(Object target, Object count, Object timer, int role) {
        this.target = target;
        this.count = count;
        this.timer = timer;
        this.role = role;
    }

    @Override
    public final void run() {
        RateTimerTask task = (RateTimerTask) target;
        RateActivity activity = task.activity;
        int count = (Integer) this.count;
        // With count 5, ticks that find elapsed at 0 to 4 light starIds[0] to starIds[4]. The tick
        // that finds 5 cancels the timer and hands over, leaving elapsed at 6.
        if (task.elapsed < count) {
            ((ImageView) activity.findViewById(activity.starIds[task.elapsed])).setImageResource(R.drawable.ic_star_colors);
            task.elapsed++;
        } else if (task.elapsed++ == count) {
            // Ticks already posted after the cancel fall past count and do nothing.
            ((Timer) timer).cancel();
            // TaskRunnable gets the task inside a ValueHolder and is run inline on this same
            // thread, not posted.
            ValueHolder holder = new ValueHolder();
            holder.value = task;
            new TaskRunnable(holder, 1).run();
        }
    }
}
