/*
 * Supplies the mnp view model's class name as a key string, checking that it is not null before
 * returning it.
 */
package app.mnp;

import app.di.support.Preconditions;

import provider.ViewModelMarker;

public final class MnpViewModelKeyProvider implements ViewModelMarker {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MnpViewModelClassHolder.getClassName());
  }
}
