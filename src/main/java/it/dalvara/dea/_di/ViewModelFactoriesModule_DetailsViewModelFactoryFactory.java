/*
 * Produces a DetailsViewModelFactory each time get() is called. get() fetches an Application and a
 * DeaManager from the held providers and hands them, with the module, to the static helper below.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_DetailsViewModelFactoryFactory implements Factory<DetailsViewModelFactory> {
    /**
     * Nothing here assigns these fields, so each must be set before get() runs, or get() throws a
     * NullPointerException on the null reference.
     */
    public ViewModelFactoriesModule module;

    public Provider<Application> applicationProvider;

    public Provider<DeaManager> deaManagerProvider;

    @Override
    public DetailsViewModelFactory get() {
        return provideDetailsViewModelFactory(
                module, applicationProvider.get(), deaManagerProvider.get());
    }

    /**
     * Proxies {@link ViewModelFactoriesModule#provideDetailsViewModelFactory(Application, DeaManager)}.
     */
    public static DetailsViewModelFactory provideDetailsViewModelFactory(
            ViewModelFactoriesModule instance, Application application, DeaManager deaManager) {
        // A null result from the module is turned into a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(instance.provideDetailsViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
