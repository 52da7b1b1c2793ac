/*
 * Passes the class name from TopUpViewModelNames through Preconditions.checkNotNullFromProvides
 * and returns it unchanged.
 */
package app.hilt.topup;

import app.di.support.Preconditions;

import app.di.marker.ViewModelMarker;

public final class ViewModelClassNameDecoder implements ViewModelMarker {
    public static String getDecodedViewModelClassName() {
        return Preconditions.checkNotNullFromProvides(TopUpViewModelNames.getViewModelClassName());
    }
}
