// Stand-in for com.google.android.play:core's review.ReviewInfo: the token a review request gives,
// accepted once by launchReviewFlow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    private boolean used;

    ReviewInfo() {
    }

    synchronized boolean use() {
        boolean first = !used;
        used = true;
        return first;
    }
}
