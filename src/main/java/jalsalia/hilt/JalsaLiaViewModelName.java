/*
 * Supplies the fully qualified view model class name as a fixed string.
 */
package jalsalia.hilt;

public final class JalsaLiaViewModelName {
  public static String viewModelClassName() {
    return "it.dalvara.dea.view.profile.jalsalia.JalsaLiaViewModel";
  }
}
