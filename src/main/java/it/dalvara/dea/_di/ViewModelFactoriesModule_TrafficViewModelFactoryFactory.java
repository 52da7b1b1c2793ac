/*
 * Produces TrafficViewModelFactory objects for Dagger. The constructor or create() fixes the
 * module and two providers, and get() asks both providers for values, passes them to the module,
 * and rejects a null result.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_TrafficViewModelFactoryFactory
    implements Factory<TrafficViewModelFactory> {
  /**
   * Final fields: the module and providers cannot be swapped after construction, unlike the
   * field-assigned factories above that have no constructor.
   */
  public final ViewModelFactoriesModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<DeaManager> deaManagerProvider;

  public ViewModelFactoriesModule_TrafficViewModelFactoryFactory(
      ViewModelFactoriesModule module,
      Provider<Application> applicationProvider,
      Provider<DeaManager> deaManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.deaManagerProvider = deaManagerProvider;
  }

  @Override
  public TrafficViewModelFactory get() {
    return provideTrafficViewModelFactory(
        module, applicationProvider.get(), deaManagerProvider.get());
  }

  public static ViewModelFactoriesModule_TrafficViewModelFactoryFactory create(
      ViewModelFactoriesModule module,
      Provider<Application> applicationProvider,
      Provider<DeaManager> deaManagerProvider) {
    return new ViewModelFactoriesModule_TrafficViewModelFactoryFactory(
        module, applicationProvider, deaManagerProvider);
  }

  public static TrafficViewModelFactory provideTrafficViewModelFactory(
      ViewModelFactoriesModule instance,
      Application application,
      DeaManager deaManager) {
    // Preconditions.checkNotNull raises a NullPointerException with the given text when the module
    // returns null; otherwise the value is returned as is.
    return Preconditions.checkNotNull(
        instance.provideTrafficViewModelFactory(application, deaManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
