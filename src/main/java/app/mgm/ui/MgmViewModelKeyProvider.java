package app.mgm.ui;

import app.di.support.Preconditions;

import app.di.marker.ViewModelMarker;

/**
 * Provides the key for MgmViewModel.
 */
public final class MgmViewModelKeyProvider implements ViewModelMarker {

    /** Returns the checked key for MgmViewModel */
    public static String getKey() {
        // Passes the constant name through the null check used for provided values.
        return Preconditions.checkNotNullFromProvides(MgmViewModelName.getClassName());
    }
}
