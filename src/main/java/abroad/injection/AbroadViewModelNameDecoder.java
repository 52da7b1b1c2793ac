/*
 * Supplies the Abroad view model class name from a ViewModelMarker type, passing the constant
 * through Preconditions.checkNotNullFromProvides before returning it.
 */
package abroad.injection;

import app.di.support.Preconditions;

import provider.ViewModelMarker;

public final class AbroadViewModelNameDecoder implements ViewModelMarker {

    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides(AbroadViewModelName.getViewModelName());
    }

}
