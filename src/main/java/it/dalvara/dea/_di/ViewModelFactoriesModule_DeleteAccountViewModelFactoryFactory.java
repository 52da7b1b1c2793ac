/*
 * Builds a DeleteAccountViewModelFactory on demand. create and the constructor only keep the
 * module and the two providers. Each get() fetches a fresh Application and DeaManager from those
 * providers and forwards them, with the module, to the static helper, which calls the module's
 * provide method and rejects a null result.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_DeleteAccountViewModelFactoryFactory implements Factory<DeleteAccountViewModelFactory> {
    public final ViewModelFactoriesModule module;

    /**
     * Stored unresolved, so nothing is fetched until get() runs, and it is fetched again on each
     * later get() call.
     */
    public final Provider<Application> applicationProvider;

    public final Provider<DeaManager> deaManagerProvider;

    public ViewModelFactoriesModule_DeleteAccountViewModelFactoryFactory(
            ViewModelFactoriesModule module, Provider<Application> applicationProvider,
            Provider<DeaManager> deaManagerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.deaManagerProvider = deaManagerProvider;
    }

    @Override
    public DeleteAccountViewModelFactory get() {
        // The Application provider is asked first and the DeaManager provider second, following
        // Java's left-to-right argument order.
        return provideDeleteAccountViewModelFactory(
                module, applicationProvider.get(), deaManagerProvider.get());
    }

    public static ViewModelFactoriesModule_DeleteAccountViewModelFactoryFactory create(
            ViewModelFactoriesModule module, Provider<Application> applicationProvider,
            Provider<DeaManager> deaManagerProvider) {
        return new ViewModelFactoriesModule_DeleteAccountViewModelFactoryFactory(module, applicationProvider, deaManagerProvider);
    }

    /**
     * Proxies {@link ViewModelFactoriesModule#provideDeleteAccountViewModelFactory(Application, DeaManager)}.
     */
    public static DeleteAccountViewModelFactory provideDeleteAccountViewModelFactory(
            ViewModelFactoriesModule instance, Application application, DeaManager deaManager) {
        // A null from the module method makes checkNotNull throw a NullPointerException here, so
        // get() never returns null.
        return Preconditions.checkNotNull(instance.provideDeleteAccountViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
