/*
 * Produces a NewsDetailsViewModelFactory. create and the constructor only hold the module and two
 * providers. Every get() call resolves an Application and a DeaManager from those providers and
 * passes them, with the module, to the static helper, which calls the module's provide method and
 * rejects a null result.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_NewsDetailsViewModelFactoryFactory implements Factory<NewsDetailsViewModelFactory> {
    public final ViewModelFactoriesModule module;

    /**
     * Storing the provider defers the lookup to get(), and the lookup repeats on every call.
     */
    public final Provider<Application> applicationProvider;

    public final Provider<DeaManager> deaManagerProvider;

    public ViewModelFactoriesModule_NewsDetailsViewModelFactoryFactory(
            ViewModelFactoriesModule module, Provider<Application> applicationProvider,
            Provider<DeaManager> deaManagerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.deaManagerProvider = deaManagerProvider;
    }

    @Override
    public NewsDetailsViewModelFactory get() {
        // Arguments are evaluated left to right, so the Application is resolved before the
        // DeaManager.
        return provideNewsDetailsViewModelFactory(
                module, applicationProvider.get(), deaManagerProvider.get());
    }

    public static ViewModelFactoriesModule_NewsDetailsViewModelFactoryFactory create(
            ViewModelFactoriesModule module, Provider<Application> applicationProvider,
            Provider<DeaManager> deaManagerProvider) {
        return new ViewModelFactoriesModule_NewsDetailsViewModelFactoryFactory(module, applicationProvider, deaManagerProvider);
    }

    /**
     * Proxies {@link ViewModelFactoriesModule#provideNewsDetailsViewModelFactory(Application, DeaManager)}.
     */
    public static NewsDetailsViewModelFactory provideNewsDetailsViewModelFactory(
            ViewModelFactoriesModule instance, Application application, DeaManager deaManager) {
        // A null from the module method makes checkNotNull throw a NullPointerException with this
        // message instead of returning null.
        return Preconditions.checkNotNull(instance.provideNewsDetailsViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
