/*
 * Produces a JalsaLiaViewModelFactory for Dagger by handing the module an Application and a
 * DeaManager taken from providers, and rejecting a null result.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

/**
 * Builds a JalsaLiaViewModelFactory. module, applicationProvider and deaManagerProvider must be
 * assigned before get(), which resolves both providers on each call.
 */
public final class ViewModelFactoriesModule_JalsaLiaViewModelFactoryFactory
    implements Factory<JalsaLiaViewModelFactory> {
  public ViewModelFactoriesModule module;

  public Provider<Application> applicationProvider;

  public Provider<DeaManager> deaManagerProvider;

  @Override
  public JalsaLiaViewModelFactory get() {
    return provideJalsaLiaViewModelFactory(
        module, applicationProvider.get(), deaManagerProvider.get());
  }

  /**
   * Static so generated component code can call it with its own module instance;
   * Preconditions.checkNotNull throws a NullPointerException with the message below if the module
   * method returns null.
   */
  public static JalsaLiaViewModelFactory provideJalsaLiaViewModelFactory(
      ViewModelFactoriesModule instance,
      Application application,
      DeaManager deaManager) {
    return Preconditions.checkNotNull(
        instance.provideJalsaLiaViewModelFactory(application, deaManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
