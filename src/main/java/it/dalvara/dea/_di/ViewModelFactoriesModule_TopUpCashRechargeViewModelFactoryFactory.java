/*
 * Supplies TopUpCashRechargeViewModelFactory objects to Dagger. Its module and providers are final
 * and set once in the constructor, which create() wraps. get() resolves both providers and hands
 * them to the static provide method.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_TopUpCashRechargeViewModelFactoryFactory
    implements Factory<TopUpCashRechargeViewModelFactory> {
  public final ViewModelFactoriesModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<DeaManager> deaManagerProvider;

  public ViewModelFactoriesModule_TopUpCashRechargeViewModelFactoryFactory(
      ViewModelFactoriesModule module,
      Provider<Application> applicationProvider,
      Provider<DeaManager> deaManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.deaManagerProvider = deaManagerProvider;
  }

  @Override
  public TopUpCashRechargeViewModelFactory get() {
    return provideTopUpCashRechargeViewModelFactory(
        module, applicationProvider.get(), deaManagerProvider.get());
  }

  /**
   * Only stores the references; no provider is resolved until get() is called, so creating the
   * factory asks neither provider for a value.
   */
  public static ViewModelFactoriesModule_TopUpCashRechargeViewModelFactoryFactory create(
      ViewModelFactoriesModule module,
      Provider<Application> applicationProvider,
      Provider<DeaManager> deaManagerProvider) {
    return new ViewModelFactoriesModule_TopUpCashRechargeViewModelFactoryFactory(
        module, applicationProvider, deaManagerProvider);
  }

  public static TopUpCashRechargeViewModelFactory provideTopUpCashRechargeViewModelFactory(
      ViewModelFactoriesModule instance,
      Application application,
      DeaManager deaManager) {
    // A null return from the module method is turned into a NullPointerException carrying the
    // message below, so get() never yields null.
    return Preconditions.checkNotNull(
        instance.provideTopUpCashRechargeViewModelFactory(application, deaManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
