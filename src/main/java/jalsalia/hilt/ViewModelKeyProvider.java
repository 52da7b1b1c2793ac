/*
 * Exposes that view model class name as a key, checked non-null through Preconditions before it is
 * returned.
 */
package jalsalia.hilt;

import app.di.support.Preconditions;

public final class ViewModelKeyProvider implements app.di.support.mark.ViewModelMarker {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(JalsaLiaViewModelName.viewModelClassName());
  }
}
