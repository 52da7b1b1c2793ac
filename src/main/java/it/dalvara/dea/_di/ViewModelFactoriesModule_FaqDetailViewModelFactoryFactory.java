/*
 * Produces a FaqDetailViewModelFactory on each get() call. get() pulls an Application and a
 * DeaManager from the held providers and passes them, with the module, to the static helper that
 * calls the module's provide method.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_FaqDetailViewModelFactoryFactory implements Factory<FaqDetailViewModelFactory> {
    /**
     * These fields are left null unless set from outside, so they must all be assigned before
     * get(), or get() fails with a NullPointerException.
     */
    public ViewModelFactoriesModule module;

    public Provider<Application> applicationProvider;

    public Provider<DeaManager> deaManagerProvider;

    @Override
    public FaqDetailViewModelFactory get() {
        return provideFaqDetailViewModelFactory(
                module, applicationProvider.get(), deaManagerProvider.get());
    }

    /**
     * Proxies {@link ViewModelFactoriesModule#provideFaqDetailViewModelFactory(Application, DeaManager)}.
     */
    public static FaqDetailViewModelFactory provideFaqDetailViewModelFactory(
            ViewModelFactoriesModule instance, Application application, DeaManager deaManager) {
        // A null from the module method becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideFaqDetailViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
