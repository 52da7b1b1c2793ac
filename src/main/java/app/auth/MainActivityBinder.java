/*
 * Assigns an AnalyticsTracker to a MainActivity's analyticsManager field, with no null check and
 * no other work.
 */
package app.auth;

import it.dalvara.dea.view.MainActivity;

import analytics.AnalyticsTracker;

public final class MainActivityBinder {

    public static void bindResultHolder(final MainActivity mainActivity, final AnalyticsTracker analyticsTracker) {
        mainActivity.analyticsManager = analyticsTracker;
    }
}
