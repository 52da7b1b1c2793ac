/*
 * Produces a DetailsTrafficViewModelFactory by fetching an Application and a DeaManager from the
 * held providers on each get() call and passing them to the module's provide method through the
 * static helper below.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_DetailsTrafficViewModelFactoryFactory implements Factory<DetailsTrafficViewModelFactory> {
    /**
     * These fields have no constructor to set them, so all three must be assigned before get()
     * runs; otherwise dereferencing a null field throws a NullPointerException.
     */
    public ViewModelFactoriesModule module;

    public Provider<Application> applicationProvider;

    public Provider<DeaManager> deaManagerProvider;

    @Override
    public DetailsTrafficViewModelFactory get() {
        return provideDetailsTrafficViewModelFactory(
                module, applicationProvider.get(), deaManagerProvider.get());
    }

    /**
     * Proxies {@link ViewModelFactoriesModule#provideDetailsTrafficViewModelFactory(Application, DeaManager)}.
     */
    public static DetailsTrafficViewModelFactory provideDetailsTrafficViewModelFactory(
            ViewModelFactoriesModule instance, Application application, DeaManager deaManager) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideDetailsTrafficViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
