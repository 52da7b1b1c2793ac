/*
 * Supplies BlockViewModelFactory from the module's provide method, given the Application and
 * DeaManager, and raises a null result as NullPointerException. The component builds one instance
 * through create() in initialize and wraps it in DoubleCheck, so the get() here runs once per
 * component even though it keeps no cache itself.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_BlockViewModelFactoryFactory implements Factory<BlockViewModelFactory> {
  public final ViewModelFactoriesModule viewModelFactoriesModule;

  public final Provider<Application> applicationProvider;

  public final Provider<DeaManager> deaManagerProvider;

  /**
   * Stores providers, not values, so constructing this object creates nothing else.
   */
  public ViewModelFactoriesModule_BlockViewModelFactoryFactory(
      ViewModelFactoriesModule viewModelFactoriesModuleParam,
      Provider<Application> applicationProviderParam,
      Provider<DeaManager> deaManagerProviderParam) {
    this.viewModelFactoriesModule = viewModelFactoriesModuleParam;
    this.applicationProvider = applicationProviderParam;
    this.deaManagerProvider = deaManagerProviderParam;
  }

  public static BlockViewModelFactory provideBlockViewModelFactory(
      ViewModelFactoriesModule instance, Application application, DeaManager deaManager) {
    return Preconditions.checkNotNull(instance.provideBlockViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Called from initialize, which passes the component's memoized providers.
   */
  public static ViewModelFactoriesModule_BlockViewModelFactoryFactory create(
      ViewModelFactoriesModule viewModelFactoriesModuleParam,
      Provider<Application> applicationProviderParam,
      Provider<DeaManager> deaManagerProviderParam) {
    return new ViewModelFactoriesModule_BlockViewModelFactoryFactory(viewModelFactoriesModuleParam, applicationProviderParam, deaManagerProviderParam);
  }

  @Override
  public BlockViewModelFactory get() {
    // Both providers are memoized in the component, so repeated calls pass the same Application
    // and DeaManager.
    return provideBlockViewModelFactory(viewModelFactoriesModule, applicationProvider.get(), deaManagerProvider.get());
  }
}
