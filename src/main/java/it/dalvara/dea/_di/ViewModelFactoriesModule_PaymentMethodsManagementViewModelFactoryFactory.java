/*
 * Produces a PaymentMethodsManagementViewModelFactory. On every get() call it fetches an
 * Application and a DeaManager from the held providers and routes them, with the module, through
 * the static helper into the module's provide method.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_PaymentMethodsManagementViewModelFactoryFactory implements Factory<PaymentMethodsManagementViewModelFactory> {
    /**
     * No constructor sets these fields, so the module and both providers must be assigned before
     * the first get(); a null field makes get() throw a NullPointerException.
     */
    public ViewModelFactoriesModule module;

    public Provider<Application> applicationProvider;

    public Provider<DeaManager> deaManagerProvider;

    @Override
    public PaymentMethodsManagementViewModelFactory get() {
        return providePaymentMethodsManagementViewModelFactory(
                module, applicationProvider.get(), deaManagerProvider.get());
    }

    /**
     * Proxies {@link ViewModelFactoriesModule#providePaymentMethodsManagementViewModelFactory(Application, DeaManager)}.
     */
    public static PaymentMethodsManagementViewModelFactory providePaymentMethodsManagementViewModelFactory(
            ViewModelFactoriesModule instance, Application application, DeaManager deaManager) {
        // A null result from the module method becomes a NullPointerException with this message,
        // so get() never returns null.
        return Preconditions.checkNotNull(instance.providePaymentMethodsManagementViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
