/*
 * Supplies an MnpViewModelFactory on demand. create and the constructor keep only the module and
 * two providers. Each get() fetches an Application and a DeaManager anew and passes them to the
 * module's provide method through the static helper, which throws instead of returning null.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_MnpViewModelFactoryFactory implements Factory<MnpViewModelFactory> {
    public final ViewModelFactoriesModule module;

    /**
     * Kept unresolved, so each get() asks this provider again rather than reusing one value
     * fetched at construction.
     */
    public final Provider<Application> applicationProvider;

    public final Provider<DeaManager> deaManagerProvider;

    public ViewModelFactoriesModule_MnpViewModelFactoryFactory(ViewModelFactoriesModule module,
                                                               Provider<Application> applicationProvider, Provider<DeaManager> deaManagerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.deaManagerProvider = deaManagerProvider;
    }

    @Override
    public MnpViewModelFactory get() {
        // Java evaluates arguments in order, so the Application provider runs before the
        // DeaManager provider.
        return provideMnpViewModelFactory(module, applicationProvider.get(), deaManagerProvider.get());
    }

    public static ViewModelFactoriesModule_MnpViewModelFactoryFactory create(ViewModelFactoriesModule module,
                                                      Provider<Application> applicationProvider, Provider<DeaManager> deaManagerProvider) {
        return new ViewModelFactoriesModule_MnpViewModelFactoryFactory(module, applicationProvider, deaManagerProvider);
    }

    /**
     * Proxies {@link ViewModelFactoriesModule#provideMnpViewModelFactory(Application, DeaManager)}.
     */
    public static MnpViewModelFactory provideMnpViewModelFactory(ViewModelFactoriesModule instance,
                                                                 Application application, DeaManager deaManager) {
        // If the module method returns null, checkNotNull throws a NullPointerException carrying
        // this message, so get() never returns null.
        return Preconditions.checkNotNull(instance.provideMnpViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
