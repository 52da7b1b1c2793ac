package app.paymentmethods.dialog;

import app.di.support.Preconditions;
import dagger.internal.Factory;

/**
 * Raw Factory, so get() returns Object. The key is the class-name string.
 */
public final class PaymentMethodsViewModelKeyProvider implements Factory{
    @Override
    public Object get() {
        return viewModelKey();
    }

    public static String viewModelKey() {
        // Never throws here, because the name is a non-null literal.
        return Preconditions.checkNotNullFromProvides(PaymentMethodsViewModelClassName.viewModelClassName());
    }
}
