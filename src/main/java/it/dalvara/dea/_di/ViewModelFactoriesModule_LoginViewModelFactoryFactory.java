/*
 * Creates a LoginViewModelFactory when asked. The constructor and create only store the module and
 * two providers. get() resolves an Application and then a DeaManager from those providers on every
 * call and passes them to the module's provide method through the static helper, so each call asks
 * the providers again.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_LoginViewModelFactoryFactory implements Factory<LoginViewModelFactory> {
    public final ViewModelFactoriesModule module;

    /**
     * Deferred dependency: the provider is stored, and its value is taken only when get() runs.
     */
    public final Provider<Application> applicationProvider;

    public final Provider<DeaManager> deaManagerProvider;

    public ViewModelFactoriesModule_LoginViewModelFactoryFactory(ViewModelFactoriesModule module,
                                                                 Provider<Application> applicationProvider, Provider<DeaManager> deaManagerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.deaManagerProvider = deaManagerProvider;
    }

    @Override
    public LoginViewModelFactory get() {
        // Java's left-to-right argument evaluation means the Application is fetched before the
        // DeaManager.
        return provideLoginViewModelFactory(
                module, applicationProvider.get(), deaManagerProvider.get());
    }

    public static ViewModelFactoriesModule_LoginViewModelFactoryFactory create(ViewModelFactoriesModule module,
                                                        Provider<Application> applicationProvider, Provider<DeaManager> deaManagerProvider) {
        return new ViewModelFactoriesModule_LoginViewModelFactoryFactory(module, applicationProvider, deaManagerProvider);
    }

    /**
     * Proxies {@link ViewModelFactoriesModule#provideLoginViewModelFactory(Application, DeaManager)}.
     */
    public static LoginViewModelFactory provideLoginViewModelFactory(ViewModelFactoriesModule instance,
                                                                     Application application, DeaManager deaManager) {
        // checkNotNull throws a NullPointerException with this message when the module method
        // returns null, so get() always yields a non-null factory.
        return Preconditions.checkNotNull(instance.provideLoginViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
