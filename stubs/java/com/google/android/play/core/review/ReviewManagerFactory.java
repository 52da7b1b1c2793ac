// Stand-in for com.google.android.play:core's review.ReviewManagerFactory (see ReviewManager).
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        // The context is ignored in this stub.
        return new ReviewManager();
    }
}
