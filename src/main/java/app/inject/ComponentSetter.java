/*
 * Assigns the supplied analytics tracker to the fragment's analyticsManager field.
 */
package app.inject;

import analytics.AnalyticsTracker;

public final class ComponentSetter {
  public static void setComponent(BaseFragment instance, AnalyticsTracker analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
