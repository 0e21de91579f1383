// Stand-in for the launch half of Play Review's ReviewManager as the decompiled fake review manager
// (MultiRoleHandler) implements it: launchReview(activity, info) = launchReviewFlow.
package review;

import com.example.demoapplication.pages.rate.RateActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public interface ReviewFlow {
    Task launchReview(RateActivity activity, ReviewInfo reviewInfo);
}
