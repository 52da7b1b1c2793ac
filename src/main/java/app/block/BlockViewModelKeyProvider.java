package app.block;

import app.di.support.Preconditions;

import app.di.marker.ViewModelMarker;

/**
 * Provides the key for BlockViewModel.
 */
public final class BlockViewModelKeyProvider implements ViewModelMarker {

    /** Returns the checked key for BlockViewModel */
    public static String getKey() {
        // Passes the constant name through the null check used for provided values.
        return Preconditions.checkNotNullFromProvides(BlockViewModelName.getClassName());
    }
}
