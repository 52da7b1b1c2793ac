/*
 * Returns a fixed, fully qualified view model class name as a string.
 */
package app.inject;

public final class BaseViewModelName {
  public static String getViewModelClassName() {
    return "it.dalvara.dea.view.base.BaseViewModel";
  }
}
