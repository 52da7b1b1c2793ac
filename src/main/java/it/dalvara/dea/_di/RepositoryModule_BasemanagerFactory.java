/*
 * Supplies a WindManager for the component: each get() asks the stored context provider for a
 * Context and passes it to RepositoryModule.provideWindManager. It has no caching of its own,
 * which is why the component wraps it in DoubleCheck. A null from the module becomes a
 * NullPointerException carrying the message shown below.
 */
package it.dalvara.dea._di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.windmanager.WindManager;

import javax.inject.Provider;

public final class RepositoryModule_BasemanagerFactory implements Factory<WindManager> {
  public final RepositoryModule repositoryModule;

  public final Provider<Context> contextProvider;

  public RepositoryModule_BasemanagerFactory(RepositoryModule repositoryModuleParam, Provider<Context> contextProviderParam) {
    this.repositoryModule = repositoryModuleParam;
    this.contextProvider = contextProviderParam;
  }

  public static WindManager provideWindManager(RepositoryModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideWindManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_BasemanagerFactory create(RepositoryModule repositoryModuleParam,
      Provider<Context> contextProviderParam) {
    return new RepositoryModule_BasemanagerFactory(repositoryModuleParam, contextProviderParam);
  }

  @Override
  public WindManager get() {
    return provideWindManager(repositoryModule, contextProvider.get());
  }
}
