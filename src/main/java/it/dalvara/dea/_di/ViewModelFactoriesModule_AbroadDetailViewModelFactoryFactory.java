/*
 * Calls ViewModelFactoriesModule.provideAbroadDetailViewModelFactory with an Application and a
 * DeaManager and rejects a null result with NullPointerException. The component uses only the
 * static method, passing already-resolved instances on every getAbroadDetailViewModelFactory()
 * call; get() first resolves both values from its provider fields.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_AbroadDetailViewModelFactoryFactory implements Factory<AbroadDetailViewModelFactory> {
  public ViewModelFactoriesModule viewModelFactoriesModule;

  public Provider<Application> applicationProvider;

  public Provider<DeaManager> deaManagerProvider;

  public static AbroadDetailViewModelFactory provideAbroadDetailViewModelFactory(
      ViewModelFactoriesModule instance, Application application, DeaManager deaManager) {
    return Preconditions.checkNotNull(instance.provideAbroadDetailViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AbroadDetailViewModelFactory get() {
    return provideAbroadDetailViewModelFactory(viewModelFactoriesModule, applicationProvider.get(), deaManagerProvider.get());
  }
}
