package app.paymentmethods.dialog;

import app.di.support.Preconditions;
import provider.ViewModelMarker;

/**
 * Raw ViewModelMarker, so get() returns Object. The key is the class-name string.
 */
public final class PaymentMethodsViewModelKeyProvider implements ViewModelMarker{
    @Override
    public Object get() {
        return viewModelKey();
    }

    public static String viewModelKey() {
        // Never throws here, because the name is a non-null literal.
        return Preconditions.checkNotNullFromProvides(PaymentMethodsViewModelClassName.viewModelClassName());
    }
}
