/*
 * Builds TopupBarcodeViewModelFactory instances for Dagger. The module and two providers are fixed
 * at construction, either directly or through create(). Each get() then resolves the Application
 * and DeaManager providers and passes them to the static provide method, which calls the module
 * and rejects a null result.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_TopUpBarcodeViewModelFactoryFactory
    implements Factory<TopupBarcodeViewModelFactory> {
  public final ViewModelFactoriesModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<DeaManager> deaManagerProvider;

  public ViewModelFactoriesModule_TopUpBarcodeViewModelFactoryFactory(
      ViewModelFactoriesModule module,
      Provider<Application> applicationProvider,
      Provider<DeaManager> deaManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.deaManagerProvider = deaManagerProvider;
  }

  @Override
  public TopupBarcodeViewModelFactory get() {
    // Providers are resolved on every call, so each get() makes a fresh module call rather than
    // reusing an earlier result.
    return provideTopupBarcodeViewModelFactory(
        module, applicationProvider.get(), deaManagerProvider.get());
  }

  public static ViewModelFactoriesModule_TopUpBarcodeViewModelFactoryFactory create(
      ViewModelFactoriesModule module,
      Provider<Application> applicationProvider,
      Provider<DeaManager> deaManagerProvider) {
    return new ViewModelFactoriesModule_TopUpBarcodeViewModelFactoryFactory(
        module, applicationProvider, deaManagerProvider);
  }

  public static TopupBarcodeViewModelFactory provideTopupBarcodeViewModelFactory(
      ViewModelFactoriesModule instance,
      Application application,
      DeaManager deaManager) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideTopupBarcodeViewModelFactory(application, deaManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
