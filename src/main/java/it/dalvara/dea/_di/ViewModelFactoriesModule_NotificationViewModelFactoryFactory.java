/*
 * Supplies a NotificationViewModelFactory for the injection graph. The constructor and create only
 * record the module and two providers. Each get() call resolves an Application and a DeaManager
 * and passes them to the module's provide method through the static helper, so the providers are
 * asked again on every call.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_NotificationViewModelFactoryFactory implements Factory<NotificationViewModelFactory> {
    public final ViewModelFactoriesModule module;

    /**
     * Held as a provider so the value is looked up in get() rather than when this factory is
     * built.
     */
    public final Provider<Application> applicationProvider;

    public final Provider<DeaManager> deaManagerProvider;

    public ViewModelFactoriesModule_NotificationViewModelFactoryFactory(
            ViewModelFactoriesModule module, Provider<Application> applicationProvider,
            Provider<DeaManager> deaManagerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.deaManagerProvider = deaManagerProvider;
    }

    @Override
    public NotificationViewModelFactory get() {
        // Java evaluates arguments left to right, so the Application provider runs first and the
        // DeaManager provider second.
        return provideNotificationViewModelFactory(
                module, applicationProvider.get(), deaManagerProvider.get());
    }

    public static ViewModelFactoriesModule_NotificationViewModelFactoryFactory create(
            ViewModelFactoriesModule module, Provider<Application> applicationProvider,
            Provider<DeaManager> deaManagerProvider) {
        return new ViewModelFactoriesModule_NotificationViewModelFactoryFactory(module, applicationProvider, deaManagerProvider);
    }

    /**
     * Proxies {@link ViewModelFactoriesModule#provideNotificationViewModelFactory(Application, DeaManager)}.
     */
    public static NotificationViewModelFactory provideNotificationViewModelFactory(
            ViewModelFactoriesModule instance, Application application, DeaManager deaManager) {
        // If the module method returns null, checkNotNull throws a NullPointerException with this
        // message, so get() never yields null.
        return Preconditions.checkNotNull(instance.provideNotificationViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
