/*
 * Supplies DashboardViewModelFactory, the one view-model factory here that also needs a
 * PreferenceHelper. It holds providers for Application, DeaManager and PreferenceHelper, resolves
 * all three on get(), and passes them to the module's provide method, rejecting a null result with
 * NullPointerException. The component creates it once via create() and memoizes its result with
 * DoubleCheck.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.helpers.preferences.PreferenceHelper;
import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_DashboardViewModelFactoryFactory implements Factory<DashboardViewModelFactory> {
  public final ViewModelFactoriesModule viewModelFactoriesModule;

  public final Provider<Application> applicationProvider;

  public final Provider<DeaManager> deaManagerProvider;

  /**
   * This is the extra dependency; resolving it on the first get() also builds the PreferenceHelper
   * from the shared Context if that has not happened yet.
   */
  public final Provider<PreferenceHelper> preferenceHelperProvider;

  public ViewModelFactoriesModule_DashboardViewModelFactoryFactory(
      ViewModelFactoriesModule viewModelFactoriesModuleParam,
      Provider<Application> applicationProviderParam,
      Provider<DeaManager> deaManagerProviderParam,
      Provider<PreferenceHelper> preferenceHelperProviderParam) {
    this.viewModelFactoriesModule = viewModelFactoriesModuleParam;
    this.applicationProvider = applicationProviderParam;
    this.deaManagerProvider = deaManagerProviderParam;
    this.preferenceHelperProvider = preferenceHelperProviderParam;
  }

  public static ViewModelFactoriesModule_DashboardViewModelFactoryFactory create(
      ViewModelFactoriesModule viewModelFactoriesModuleParam,
      Provider<Application> applicationProviderParam,
      Provider<DeaManager> deaManagerProviderParam,
      Provider<PreferenceHelper> preferenceHelperProviderParam) {
    return new ViewModelFactoriesModule_DashboardViewModelFactoryFactory(viewModelFactoriesModuleParam, applicationProviderParam, deaManagerProviderParam, preferenceHelperProviderParam);
  }

  public static DashboardViewModelFactory provideDashboardViewModelFactory(
      ViewModelFactoriesModule instance, Application application, DeaManager deaManager,
      PreferenceHelper preferenceHelper) {
    return Preconditions.checkNotNull(instance.provideDashboardViewModelFactory(application, deaManager, preferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DashboardViewModelFactory get() {
    // Resolving the three providers here rather than in the constructor defers building
    // DeaManager, WindManager, Context and PreferenceHelper until the dashboard factory is first
    // requested.
    return provideDashboardViewModelFactory(viewModelFactoriesModule, applicationProvider.get(), deaManagerProvider.get(), preferenceHelperProvider.get());
  }
}
