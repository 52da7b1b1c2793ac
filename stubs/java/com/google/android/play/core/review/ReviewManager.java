// Stand-in for com.google.android.play:core's review.ReviewManager (the in-app review needs the Play
// Store on a device). requestReviewFlow gives a ReviewInfo; launchReviewFlow completes without
// showing anything, as the real flow may when the quota is used up.
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    private static final String TAG = "ReviewManager";

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return Task.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        if (reviewInfo == null || !reviewInfo.use()) {
            // A ReviewInfo serves one launch only.
            Log.w(TAG, "review flow launched with a used or missing ReviewInfo");
        } else {
            Log.i(TAG, "review flow finished for " + activity.getClass().getSimpleName() + " (nothing shown)");
        }
        return Task.forResult(null);
    }
}
