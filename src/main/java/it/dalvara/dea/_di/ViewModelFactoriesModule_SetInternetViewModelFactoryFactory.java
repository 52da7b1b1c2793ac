/*
 * Supplies a SetInternetViewModelFactory through Dagger by passing provider-resolved Application
 * and DeaManager instances to the module method and refusing a null return.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_SetInternetViewModelFactoryFactory
    implements Factory<SetInternetViewModelFactory> {
  /**
   * No constructor sets these non-final fields, so all three must be assigned before get(); a null
   * one raises a NullPointerException there.
   */
  public ViewModelFactoriesModule module;

  public Provider<Application> applicationProvider;

  public Provider<DeaManager> deaManagerProvider;

  @Override
  public SetInternetViewModelFactory get() {
    return provideSetInternetViewModelFactory(
        module, applicationProvider.get(), deaManagerProvider.get());
  }

  public static SetInternetViewModelFactory provideSetInternetViewModelFactory(
      ViewModelFactoriesModule instance,
      Application application,
      DeaManager deaManager) {
    return Preconditions.checkNotNull(
        instance.provideSetInternetViewModelFactory(application, deaManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
