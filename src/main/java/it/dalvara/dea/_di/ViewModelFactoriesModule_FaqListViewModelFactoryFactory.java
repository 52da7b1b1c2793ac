/*
 * Produces a FaqListViewModelFactory. Every get() call asks both providers for their current
 * values and forwards them, with the module, to the static helper, which calls the module's
 * provide method.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_FaqListViewModelFactoryFactory implements Factory<FaqListViewModelFactory> {
    /**
     * No constructor fills these fields, so each must be set before get() is called; otherwise
     * get() throws a NullPointerException.
     */
    public ViewModelFactoriesModule module;

    public Provider<Application> applicationProvider;

    public Provider<DeaManager> deaManagerProvider;

    @Override
    public FaqListViewModelFactory get() {
        return provideFaqListViewModelFactory(
                module, applicationProvider.get(), deaManagerProvider.get());
    }

    /**
     * Proxies {@link ViewModelFactoriesModule#provideFaqListViewModelFactory(Application, DeaManager)}.
     */
    public static FaqListViewModelFactory provideFaqListViewModelFactory(
            ViewModelFactoriesModule instance, Application application, DeaManager deaManager) {
        // checkNotNull turns a null result from the module into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideFaqListViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
