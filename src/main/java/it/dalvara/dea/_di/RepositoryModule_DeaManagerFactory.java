/*
 * Supplies the DeaManager: get() resolves a WindManager from the stored provider and hands it to
 * RepositoryModule.provideDeaManager. Because the provider is read at get() time rather than at
 * construction, building the WindManager (and through it the Context) waits until a DeaManager is
 * first needed.
 */
package it.dalvara.dea._di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.repository.DeaManager;
import it.dalvara.windmanager.WindManager;

import javax.inject.Provider;

public final class RepositoryModule_DeaManagerFactory implements Factory<DeaManager> {
  public final RepositoryModule repositoryModule;

  public final Provider<WindManager> windManagerProvider;

  public RepositoryModule_DeaManagerFactory(RepositoryModule repositoryModuleParam, Provider<WindManager> windManagerProviderParam) {
    this.repositoryModule = repositoryModuleParam;
    this.windManagerProvider = windManagerProviderParam;
  }

  public static RepositoryModule_DeaManagerFactory create(RepositoryModule repositoryModuleParam,
      Provider<WindManager> windManagerProviderParam) {
    return new RepositoryModule_DeaManagerFactory(repositoryModuleParam, windManagerProviderParam);
  }

  public static DeaManager provideDeaManager(RepositoryModule instance, WindManager windManager) {
    // A null from the module is turned into a NullPointerException with this message, so no caller
    // ever receives a null DeaManager.
    return Preconditions.checkNotNull(instance.provideDeaManager(windManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeaManager get() {
    return provideDeaManager(repositoryModule, windManagerProvider.get());
  }
}
