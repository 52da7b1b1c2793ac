/*
 * Supplies an EmailManagementViewModelFactory. On every get() call it resolves an Application and
 * a DeaManager from the stored providers and routes them, with the module, through the static
 * helper into the module's provide method.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_EmailManagementViewModelFactoryFactory implements Factory<EmailManagementViewModelFactory> {
    /**
     * With no constructor, these public fields start out null, so they must be assigned before the
     * first get(); otherwise get() throws a NullPointerException.
     */
    public ViewModelFactoriesModule module;

    public Provider<Application> applicationProvider;

    public Provider<DeaManager> deaManagerProvider;

    @Override
    public EmailManagementViewModelFactory get() {
        return provideEmailManagementViewModelFactory(
                module, applicationProvider.get(), deaManagerProvider.get());
    }

    /**
     * Proxies {@link ViewModelFactoriesModule#provideEmailManagementViewModelFactory(Application, DeaManager)}.
     */
    public static EmailManagementViewModelFactory provideEmailManagementViewModelFactory(
            ViewModelFactoriesModule instance, Application application, DeaManager deaManager) {
        // checkNotNull rejects a null from the module with a NullPointerException, so callers
        // always get a value.
        return Preconditions.checkNotNull(instance.provideEmailManagementViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
