/*
 * Supplies the FaqDetail view model class name from a ViewModelMarker type, passing the constant
 * through Preconditions.checkNotNullFromProvides before returning it.
 */
package faqdetail.injection;

import app.di.support.Preconditions;

import provider.ViewModelMarker;

public final class FaqDetailViewModelNameDecoder implements ViewModelMarker {

    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides(FaqDetailViewModelName.getViewModelName());
    }

}
