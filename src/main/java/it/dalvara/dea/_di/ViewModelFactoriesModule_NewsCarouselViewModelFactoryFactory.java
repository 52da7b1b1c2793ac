/*
 * Builds a NewsCarouselViewModelFactory. The constructor and create only store the module and the
 * Application and DeaManager providers. Each get() call resolves both providers and passes the
 * values to the module's provide method through the static helper, so nothing is fetched before
 * get() and every call fetches again.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_NewsCarouselViewModelFactoryFactory implements Factory<NewsCarouselViewModelFactory> {
    public final ViewModelFactoriesModule module;

    /**
     * Kept as a provider, so its value is obtained at each get() call instead of once.
     */
    public final Provider<Application> applicationProvider;

    public final Provider<DeaManager> deaManagerProvider;

    public ViewModelFactoriesModule_NewsCarouselViewModelFactoryFactory(
            ViewModelFactoriesModule module, Provider<Application> applicationProvider,
            Provider<DeaManager> deaManagerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.deaManagerProvider = deaManagerProvider;
    }

    @Override
    public NewsCarouselViewModelFactory get() {
        // Java evaluates the arguments left to right, so the Application provider is asked before
        // the DeaManager provider.
        return provideNewsCarouselViewModelFactory(
                module, applicationProvider.get(), deaManagerProvider.get());
    }

    public static ViewModelFactoriesModule_NewsCarouselViewModelFactoryFactory create(
            ViewModelFactoriesModule module, Provider<Application> applicationProvider,
            Provider<DeaManager> deaManagerProvider) {
        return new ViewModelFactoriesModule_NewsCarouselViewModelFactoryFactory(module, applicationProvider, deaManagerProvider);
    }

    /**
     * Proxies {@link ViewModelFactoriesModule#provideNewsCarouselViewModelFactory(Application, DeaManager)}.
     */
    public static NewsCarouselViewModelFactory provideNewsCarouselViewModelFactory(
            ViewModelFactoriesModule instance, Application application, DeaManager deaManager) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null, so get() never returns null.
        return Preconditions.checkNotNull(instance.provideNewsCarouselViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
