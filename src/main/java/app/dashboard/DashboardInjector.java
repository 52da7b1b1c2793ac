/*
 * Contract whose one method injects a DashboardFragment's members from the component.
 */
package app.dashboard;

import it.dalvara.dea.view.dashboard.DashboardFragment;

public interface DashboardInjector {
  void injectDashboard(DashboardFragment dashboardFragment);
}
