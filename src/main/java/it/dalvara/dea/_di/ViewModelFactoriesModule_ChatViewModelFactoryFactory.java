/*
 * Hands an Application and a DeaManager to ViewModelFactoriesModule.provideChatViewModelFactory
 * and throws NullPointerException if the module returns null. The component's
 * getChatViewModelFactory() calls the static method on each request with cached inputs; get() does
 * the same after pulling values from its provider fields.
 */
package it.dalvara.dea._di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;

import javax.inject.Provider;

public final class ViewModelFactoriesModule_ChatViewModelFactoryFactory implements Factory<ChatViewModelFactory> {
  public ViewModelFactoriesModule viewModelFactoriesModule;

  public Provider<Application> applicationProvider;

  public Provider<DeaManager> deaManagerProvider;

  public static ChatViewModelFactory provideChatViewModelFactory(
      ViewModelFactoriesModule instance, Application application, DeaManager deaManager) {
    return Preconditions.checkNotNull(instance.provideChatViewModelFactory(application, deaManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChatViewModelFactory get() {
    return provideChatViewModelFactory(viewModelFactoriesModule, applicationProvider.get(), deaManagerProvider.get());
  }
}
