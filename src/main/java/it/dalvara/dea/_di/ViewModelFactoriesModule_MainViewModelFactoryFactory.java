/*
 * Produces a MainViewModelFactory on each get() call by resolving an Application and a DeaManager
 * from the held providers and routing them, with the module, through the static helper into the
 * module's provide method.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_MainViewModelFactoryFactory implements Factory<MainViewModelFactory> {
    /**
     * No constructor assigns these fields, so all three must be set before get() is called, or
     * get() throws a NullPointerException.
     */
    public ViewModelFactoriesModule module;

    public Provider<Application> applicationProvider;

    public Provider<DeaManager> deaManagerProvider;

    @Override
    public MainViewModelFactory get() {
        return provideMainViewModelFactory(
                module, applicationProvider.get(), deaManagerProvider.get());
    }

    /**
     * Proxies {@link ViewModelFactoriesModule#provideMainViewModelFactory(Application, DeaManager)}.
     */
    public static MainViewModelFactory provideMainViewModelFactory(ViewModelFactoriesModule instance,
                                                                   Application application, DeaManager deaManager) {
        // checkNotNull turns a null from the module into a NullPointerException with this message
        // rather than returning it.
        return Preconditions.checkNotNull(instance.provideMainViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
