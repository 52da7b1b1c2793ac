/*
 * Provides the same class name string after passing it through
 * Preconditions.checkNotNullFromProvides, in a class that implements ViewModelMarker.
 */
package zenlavik;

import app.di.support.Preconditions;
import app.viewmodel.ViewModelMarker;

public final class SupportViewModelNameProvider implements ViewModelMarker {

    public static String supportViewModelName() {
        return Preconditions.checkNotNullFromProvides(SupportViewModelName.supportViewModelName());
    }
}
