/*
 * Builds a FaqViewModelFactory for the injection graph. create and the constructor just store the
 * module and the Application and DeaManager providers. Each get() call resolves both providers
 * afresh and hands the values to the module's provide method through the static helper, which
 * refuses a null result.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_FaqViewModelFactoryFactory implements Factory<FaqViewModelFactory> {
    public final ViewModelFactoriesModule module;

    /**
     * Holding the provider rather than its value defers the lookup until get(), and the lookup
     * repeats on every later call.
     */
    public final Provider<Application> applicationProvider;

    public final Provider<DeaManager> deaManagerProvider;

    public ViewModelFactoriesModule_FaqViewModelFactoryFactory(ViewModelFactoriesModule module,
                                                               Provider<Application> applicationProvider, Provider<DeaManager> deaManagerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.deaManagerProvider = deaManagerProvider;
    }

    @Override
    public FaqViewModelFactory get() {
        // Arguments are evaluated left to right, so the Application provider is resolved before
        // the DeaManager provider.
        return provideFaqViewModelFactory(
                module, applicationProvider.get(), deaManagerProvider.get());
    }

    public static ViewModelFactoriesModule_FaqViewModelFactoryFactory create(ViewModelFactoriesModule module,
                                                      Provider<Application> applicationProvider, Provider<DeaManager> deaManagerProvider) {
        return new ViewModelFactoriesModule_FaqViewModelFactoryFactory(module, applicationProvider, deaManagerProvider);
    }

    /**
     * Proxies {@link ViewModelFactoriesModule#provideFaqViewModelFactory(Application, DeaManager)}.
     */
    public static FaqViewModelFactory provideFaqViewModelFactory(ViewModelFactoriesModule instance,
                                                                 Application application, DeaManager deaManager) {
        // If the module method returns null, checkNotNull throws a NullPointerException with this
        // message, so get() never returns null.
        return Preconditions.checkNotNull(instance.provideFaqViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
