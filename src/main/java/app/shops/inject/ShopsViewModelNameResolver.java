/*
 * Returns the shops view model class name after passing it through checkNotNullFromProvides.
 */
package app.shops.inject;

import app.di.support.Preconditions;

import marker.ViewModelMarker;

public final class ShopsViewModelNameResolver implements ViewModelMarker {

    public static String resolve() {
        return Preconditions.checkNotNullFromProvides(FindShopsViewModelName.getViewModelClassName());
    }
}
