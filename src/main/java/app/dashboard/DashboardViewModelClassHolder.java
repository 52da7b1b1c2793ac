/*
 * Returns the fully qualified class name of the dashboard view model.
 */
package app.dashboard;

public final class DashboardViewModelClassHolder {
  public static String getClassName() {
    return "it.dalvara.dea.view.dashboard.DashboardViewModel";
  }
}
