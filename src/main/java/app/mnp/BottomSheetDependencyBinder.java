/*
 * Assigns an analytics tracker straight into a MnpInfoCostDialog's analyticsManager field,
 * replacing any earlier value.
 */
package app.mnp;

import analytics.AnalyticsTracker;

public final class BottomSheetDependencyBinder {

	public static void bindDependency(MnpInfoCostDialog dialog, AnalyticsTracker dependency) {
		dialog.analyticsManager = dependency;
	}
}
