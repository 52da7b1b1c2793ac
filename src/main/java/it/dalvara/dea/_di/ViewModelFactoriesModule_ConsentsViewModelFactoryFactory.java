/*
 * Wraps ViewModelFactoriesModule.provideConsentsViewModelFactory: given an Application and a
 * DeaManager it returns the module's result, or throws NullPointerException when that result is
 * null. The component calls the static method directly on every getConsentsViewModelFactory(),
 * while get() first resolves both inputs from its providers.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_ConsentsViewModelFactoryFactory implements Factory<ConsentsViewModelFactory> {
  public ViewModelFactoriesModule viewModelFactoriesModule;

  public Provider<Application> applicationProvider;

  public Provider<DeaManager> deaManagerProvider;

  public static ConsentsViewModelFactory provideConsentsViewModelFactory(
      ViewModelFactoriesModule instance, Application application, DeaManager deaManager) {
    return Preconditions.checkNotNull(instance.provideConsentsViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConsentsViewModelFactory get() {
    return provideConsentsViewModelFactory(viewModelFactoriesModule, applicationProvider.get(), deaManagerProvider.get());
  }
}
