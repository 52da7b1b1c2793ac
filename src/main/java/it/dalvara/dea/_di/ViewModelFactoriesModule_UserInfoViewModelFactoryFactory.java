/*
 * Supplies a UserInfoViewModelFactory through Dagger by passing provider-resolved Application and
 * DeaManager values to the module and refusing a null return.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_UserInfoViewModelFactoryFactory
    implements Factory<UserInfoViewModelFactory> {
  /**
   * These fields are public, non-final and set by no constructor; get() reads them as they stand,
   * so each must be assigned first or a NullPointerException follows.
   */
  public ViewModelFactoriesModule module;

  public Provider<Application> applicationProvider;

  public Provider<DeaManager> deaManagerProvider;

  @Override
  public UserInfoViewModelFactory get() {
    return provideUserInfoViewModelFactory(
        module, applicationProvider.get(), deaManagerProvider.get());
  }

  public static UserInfoViewModelFactory provideUserInfoViewModelFactory(
      ViewModelFactoriesModule instance,
      Application application,
      DeaManager deaManager) {
    return Preconditions.checkNotNull(
        instance.provideUserInfoViewModelFactory(application, deaManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
