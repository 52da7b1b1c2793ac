/*
 * Supplies a PasswordManagementViewModelFactory. Each get() call resolves an Application and a
 * DeaManager from the stored providers and hands them, with the module, to the static helper,
 * which calls the module's provide method.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_PasswordManagementViewModelFactoryFactory implements Factory<PasswordManagementViewModelFactory> {
    /**
     * Nothing here assigns these public fields, so all three must be set before get() is called;
     * otherwise get() throws a NullPointerException on the null reference.
     */
    public ViewModelFactoriesModule module;

    public Provider<Application> applicationProvider;

    public Provider<DeaManager> deaManagerProvider;

    @Override
    public PasswordManagementViewModelFactory get() {
        return providePasswordManagementViewModelFactory(
                module, applicationProvider.get(), deaManagerProvider.get());
    }

    /**
     * Proxies {@link ViewModelFactoriesModule#providePasswordManagementViewModelFactory(Application, DeaManager)}.
     */
    public static PasswordManagementViewModelFactory providePasswordManagementViewModelFactory(
            ViewModelFactoriesModule instance, Application application, DeaManager deaManager) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.providePasswordManagementViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
