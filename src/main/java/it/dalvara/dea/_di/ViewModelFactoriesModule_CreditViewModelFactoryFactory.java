/*
 * Passes an Application and a DeaManager to ViewModelFactoriesModule.provideCreditViewModelFactory
 * and refuses a null result with NullPointerException. getCreditViewModelFactory() in the
 * component uses the static method on each call without caching; get() reaches the same method
 * after resolving its provider fields.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_CreditViewModelFactoryFactory implements Factory<CreditViewModelFactory> {
  public ViewModelFactoriesModule viewModelFactoriesModule;

  public Provider<Application> applicationProvider;

  public Provider<DeaManager> deaManagerProvider;

  public static CreditViewModelFactory provideCreditViewModelFactory(
      ViewModelFactoriesModule instance, Application application, DeaManager deaManager) {
    return Preconditions.checkNotNull(instance.provideCreditViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CreditViewModelFactory get() {
    return provideCreditViewModelFactory(viewModelFactoriesModule, applicationProvider.get(), deaManagerProvider.get());
  }
}
