/*
 * Passes an Application and a DeaManager to
 * ViewModelFactoriesModule.provideTalbeBexViewModelFactory and returns the result, failing with
 * NullPointerException when the module returns null. The component builds this through create() in
 * initialize with its memoized providers, and getTalbeBexViewModelFactory() then reads the cached
 * result.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so Application and DeaManager are resolved on each get().
 * The component's DoubleCheck wrapper means provideTalbeBexViewModelFactory runs once per
 * component.
 */
public final class ViewModelFactoriesModule_TalbeBexViewModelFactoryFactory implements Factory<TalbeBexViewModelFactory> {
  public final ViewModelFactoriesModule viewModelFactoriesModule;

  public final Provider<Application> applicationProvider;

  public final Provider<DeaManager> deaManagerProvider;

  public ViewModelFactoriesModule_TalbeBexViewModelFactoryFactory(
      ViewModelFactoriesModule viewModelFactoriesModuleParam,
      Provider<Application> applicationProviderParam,
      Provider<DeaManager> deaManagerProviderParam) {
    this.viewModelFactoriesModule = viewModelFactoriesModuleParam;
    this.applicationProvider = applicationProviderParam;
    this.deaManagerProvider = deaManagerProviderParam;
  }

  /**
   * Static, so the module call and its null check can be reached without an instance; get()
   * delegates here.
   */
  public static TalbeBexViewModelFactory provideTalbeBexViewModelFactory(
      ViewModelFactoriesModule instance, Application application, DeaManager deaManager) {
    return Preconditions.checkNotNull(instance.provideTalbeBexViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; initialize calls it with the component's providers.
   */
  public static ViewModelFactoriesModule_TalbeBexViewModelFactoryFactory create(
      ViewModelFactoriesModule viewModelFactoriesModuleParam,
      Provider<Application> applicationProviderParam,
      Provider<DeaManager> deaManagerProviderParam) {
    return new ViewModelFactoriesModule_TalbeBexViewModelFactoryFactory(viewModelFactoriesModuleParam, applicationProviderParam, deaManagerProviderParam);
  }

  @Override
  public TalbeBexViewModelFactory get() {
    // Both values come from memoized providers, so the DeaManager passed here is the same one
    // every other view-model factory in the component receives.
    return provideTalbeBexViewModelFactory(viewModelFactoriesModule, applicationProvider.get(), deaManagerProvider.get());
  }
}
