/*
 * Assigns the given tracker to the dialog's analyticsManager field, replacing any earlier value.
 */
package app.mnp;

import analytics.AnalyticsTracker;

public final class ComponentFieldInjector {
  public static void injectComponent(
      TalbeBexNoCreditDialog target, AnalyticsTracker analyticsManager) {
    target.analyticsManager = analyticsManager;
  }
}
