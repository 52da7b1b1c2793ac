/*
 * Supplies an MgmViewModelFactory to the injection graph. Construction through create or the
 * constructor only records the module and two providers. Each get() call then resolves an
 * Application and a DeaManager and passes them to the module's provide method, with a null result
 * rejected in the static helper.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_MgmViewModelFactoryFactory implements Factory<MgmViewModelFactory> {
    public final ViewModelFactoriesModule module;

    /**
     * Stored as a provider so the lookup happens inside get() and repeats on every call, not once
     * at construction.
     */
    public final Provider<Application> applicationProvider;

    public final Provider<DeaManager> deaManagerProvider;

    public ViewModelFactoriesModule_MgmViewModelFactoryFactory(ViewModelFactoriesModule module,
                                                               Provider<Application> applicationProvider, Provider<DeaManager> deaManagerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.deaManagerProvider = deaManagerProvider;
    }

    @Override
    public MgmViewModelFactory get() {
        // The arguments are evaluated left to right, so the Application is resolved before the
        // DeaManager.
        return provideMgmViewModelFactory(module, applicationProvider.get(), deaManagerProvider.get());
    }

    public static ViewModelFactoriesModule_MgmViewModelFactoryFactory create(ViewModelFactoriesModule module,
                                                      Provider<Application> applicationProvider, Provider<DeaManager> deaManagerProvider) {
        return new ViewModelFactoriesModule_MgmViewModelFactoryFactory(module, applicationProvider, deaManagerProvider);
    }

    /**
     * Proxies {@link ViewModelFactoriesModule#provideMgmViewModelFactory(Application, DeaManager)}.
     */
    public static MgmViewModelFactory provideMgmViewModelFactory(ViewModelFactoriesModule instance,
                                                                 Application application, DeaManager deaManager) {
        // A null from the module method makes checkNotNull throw a NullPointerException with this
        // message, so get() never returns null.
        return Preconditions.checkNotNull(instance.provideMgmViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
