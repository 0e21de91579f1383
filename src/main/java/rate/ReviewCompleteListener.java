/*
 * Completion callback whose type decides how context and payload are read. Type 0 expects a
 * RateActivity and a ReviewManager and, on success, launches the review flow with the returned
 * ReviewInfo. Any other type expects an IntentLauncher and an Intent and passes the intent on,
 * whatever the task's outcome.
 */
package rate;

import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Log;

import com.example.demoapplication.pages.rate.RateActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import launch.IntentLauncher;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class ReviewCompleteListener implements OnCompleteListener {

    public final int type;
    public final ContextWrapper context;
    public final Object payload;             // payload to store various data objects for success/failure handling in onComplete

    public ReviewCompleteListener(ContextWrapper context, Object payload, int type) {
        this.type = type;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void onComplete(Task task) {
        int t = this.type;
        Object pl = this.payload;
        switch(t) {
            case 0:
                RateActivity rateActivity = (RateActivity)this.context;
                ReviewManager reviewFlow = (ReviewManager) pl;
                int DEFAULT_TYPE = RateActivity.DEFAULT_TYPE;
                // getResult is called only after isSuccessful, because on a failed task it throws
                // instead of returning.
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = (ReviewInfo)task.getResult();
                    SelectionListener listener = new SelectionListener(rateActivity, 0);
                    Task task2 = reviewFlow.launchReviewFlow(rateActivity, reviewInfo);
                    task2.addOnCompleteListener(listener);
                }
                else {
                    Log.i(rateActivity.tag, "showReviewer: fail show reviewer");

                }

                break;

            default:
                Intent intent = (Intent)pl;
                int t1 = IntentLauncher.DEFAULT_MODE;
                // For any type other than 0 the context must be an IntentLauncher, or this cast
                // throws ClassCastException.
                IntentLauncher launcher = (IntentLauncher)this.context;
                launcher.handleIntent(intent);

        }
    }


}
