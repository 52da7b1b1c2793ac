/*
 * Supplies a SupportViewModelFactory through Dagger, asking the module for a new instance with the
 * current Application and DeaManager on each get().
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_SupportViewModelFactoryFactory
    implements Factory<SupportViewModelFactory> {
  public ViewModelFactoriesModule module;

  public Provider<Application> applicationProvider;

  public Provider<DeaManager> deaManagerProvider;

  @Override
  public SupportViewModelFactory get() {
    return provideSupportViewModelFactory(
        module, applicationProvider.get(), deaManagerProvider.get());
  }

  /**
   * The module's result goes through Preconditions.checkNotNull, so a null return fails here with
   * a NullPointerException instead of reaching the caller.
   */
  public static SupportViewModelFactory provideSupportViewModelFactory(
      ViewModelFactoriesModule instance,
      Application application,
      DeaManager deaManager) {
    return Preconditions.checkNotNull(
        instance.provideSupportViewModelFactory(application, deaManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
