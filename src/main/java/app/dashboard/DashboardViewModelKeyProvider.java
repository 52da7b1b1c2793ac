/*
 * Supplies the dashboard view model's class name as a key string, passing it through a not-null
 * check before returning it.
 */
package app.dashboard;

import app.di.support.Preconditions;

import provider.ViewModelMarker;

public final class DashboardViewModelKeyProvider implements ViewModelMarker {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DashboardViewModelClassHolder.getClassName());
  }
}
