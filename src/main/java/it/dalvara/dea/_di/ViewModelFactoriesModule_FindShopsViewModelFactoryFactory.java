/*
 * Supplies a FindShopsViewModelFactory. Each get() fetches an Application and a DeaManager from
 * the stored providers and passes them, with the module, to the static helper that calls the
 * module's provide method.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_FindShopsViewModelFactoryFactory implements Factory<FindShopsViewModelFactory> {
    /**
     * These fields are never set here, so they must be assigned before get() runs; a null field
     * causes a NullPointerException in get().
     */
    public ViewModelFactoriesModule module;

    public Provider<Application> applicationProvider;

    public Provider<DeaManager> deaManagerProvider;

    @Override
    public FindShopsViewModelFactory get() {
        return provideFindShopsViewModelFactory(
                module, applicationProvider.get(), deaManagerProvider.get());
    }

    /**
     * Proxies {@link ViewModelFactoriesModule#provideFindShopsViewModelFactory(Application, DeaManager)}.
     */
    public static FindShopsViewModelFactory provideFindShopsViewModelFactory(
            ViewModelFactoriesModule instance, Application application, DeaManager deaManager) {
        // A null from the module makes checkNotNull throw a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideFindShopsViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
