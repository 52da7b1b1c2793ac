/*
 * Returns the base view model class name after passing it through checkNotNullFromProvides.
 */
package app.inject;

import app.di.support.Preconditions;

import viewmodel.ViewModelMarker;

public final class ViewModelNameResolver implements ViewModelMarker {
  public static String getViewModelName() {
    return Preconditions.checkNotNullFromProvides(BaseViewModelName.getViewModelClassName());
  }
}
