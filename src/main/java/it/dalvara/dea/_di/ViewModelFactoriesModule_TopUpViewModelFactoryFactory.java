/*
 * Supplies TopUpViewModelFactory objects to Dagger by combining a fixed module with Application
 * and DeaManager providers. Construction, directly or via create(), only stores references. Values
 * are pulled from the providers on each get() and checked for null after the module builds the
 * factory.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_TopUpViewModelFactoryFactory
    implements Factory<TopUpViewModelFactory> {
  public final ViewModelFactoriesModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<DeaManager> deaManagerProvider;

  public ViewModelFactoriesModule_TopUpViewModelFactoryFactory(
      ViewModelFactoriesModule module,
      Provider<Application> applicationProvider,
      Provider<DeaManager> deaManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.deaManagerProvider = deaManagerProvider;
  }

  @Override
  public TopUpViewModelFactory get() {
    // Resolving the providers here, not in the constructor, means each call sees whatever instance
    // the providers currently return.
    return provideTopUpViewModelFactory(
        module, applicationProvider.get(), deaManagerProvider.get());
  }

  public static ViewModelFactoriesModule_TopUpViewModelFactoryFactory create(
      ViewModelFactoriesModule module,
      Provider<Application> applicationProvider,
      Provider<DeaManager> deaManagerProvider) {
    return new ViewModelFactoriesModule_TopUpViewModelFactoryFactory(
        module, applicationProvider, deaManagerProvider);
  }

  /**
   * Static so it can be called with any module instance; throws a NullPointerException if the
   * module method returns null.
   */
  public static TopUpViewModelFactory provideTopUpViewModelFactory(
      ViewModelFactoriesModule instance,
      Application application,
      DeaManager deaManager) {
    return Preconditions.checkNotNull(
        instance.provideTopUpViewModelFactory(application, deaManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
