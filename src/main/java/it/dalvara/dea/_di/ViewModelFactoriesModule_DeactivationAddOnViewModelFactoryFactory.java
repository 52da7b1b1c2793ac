/*
 * Builds a DeactivationAddOnViewModelFactory for the injection graph. The constructor and create
 * only store the module and two providers. Each get() call then resolves an Application and a
 * DeaManager and passes both to the module's provide method, so the providers are asked again on
 * every call.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_DeactivationAddOnViewModelFactoryFactory implements Factory<DeactivationAddOnViewModelFactory> {
    public final ViewModelFactoriesModule module;

    /**
     * Kept as a provider, not an instance, so resolution waits until get() runs.
     */
    public final Provider<Application> applicationProvider;

    public final Provider<DeaManager> deaManagerProvider;

    public ViewModelFactoriesModule_DeactivationAddOnViewModelFactoryFactory(
            ViewModelFactoriesModule module, Provider<Application> applicationProvider,
            Provider<DeaManager> deaManagerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.deaManagerProvider = deaManagerProvider;
    }

    @Override
    public DeactivationAddOnViewModelFactory get() {
        // Java evaluates arguments left to right, so the Application is obtained before the
        // DeaManager.
        return provideDeactivationAddOnViewModelFactory(
                module, applicationProvider.get(), deaManagerProvider.get());
    }

    public static ViewModelFactoriesModule_DeactivationAddOnViewModelFactoryFactory create(
            ViewModelFactoriesModule module, Provider<Application> applicationProvider,
            Provider<DeaManager> deaManagerProvider) {
        return new ViewModelFactoriesModule_DeactivationAddOnViewModelFactoryFactory(module, applicationProvider, deaManagerProvider);
    }

    /**
     * Proxies {@link ViewModelFactoriesModule#provideDeactivationAddOnViewModelFactory(Application, DeaManager)}.
     */
    public static DeactivationAddOnViewModelFactory provideDeactivationAddOnViewModelFactory(
            ViewModelFactoriesModule instance, Application application, DeaManager deaManager) {
        // If the module method returns null, checkNotNull throws a NullPointerException with this
        // message, so get() never hands back null.
        return Preconditions.checkNotNull(instance.provideDeactivationAddOnViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
