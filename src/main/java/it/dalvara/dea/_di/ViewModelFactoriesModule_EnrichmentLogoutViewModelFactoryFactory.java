/*
 * Supplies an EnrichmentLogoutViewModelFactory on demand. Each get() resolves an Application and
 * then a DeaManager from the stored providers and passes them, with the module, to the module's
 * provide method through the static helper.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_EnrichmentLogoutViewModelFactoryFactory implements Factory<EnrichmentLogoutViewModelFactory> {
    /**
     * No constructor sets these fields, so all three must be assigned before get() is called; a
     * null module or provider there ends in a NullPointerException.
     */
    public ViewModelFactoriesModule module;

    public Provider<Application> applicationProvider;

    public Provider<DeaManager> deaManagerProvider;

    @Override
    public EnrichmentLogoutViewModelFactory get() {
        return provideEnrichmentLogoutViewModelFactory(
                module, applicationProvider.get(), deaManagerProvider.get());
    }

    /**
     * Proxies {@link ViewModelFactoriesModule#provideEnrichmentLogoutViewModelFactory(Application, DeaManager)}.
     */
    public static EnrichmentLogoutViewModelFactory provideEnrichmentLogoutViewModelFactory(
            ViewModelFactoriesModule instance, Application application, DeaManager deaManager) {
        // If the module method yields null, checkNotNull throws a NullPointerException with this
        // message instead of returning it.
        return Preconditions.checkNotNull(instance.provideEnrichmentLogoutViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
