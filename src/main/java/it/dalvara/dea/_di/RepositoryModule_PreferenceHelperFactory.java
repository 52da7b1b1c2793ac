/*
 * Supplies the PreferenceHelper by resolving a Context through the stored provider on each get()
 * and passing it to RepositoryModule.providePreferenceHelper. It shares the context provider with
 * the WindManager factory, so both repository objects are built from the same memoized Context.
 */
package it.dalvara.dea._di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.dalvara.dea.helpers.preferences.PreferenceHelper;

import javax.inject.Provider;

public final class RepositoryModule_PreferenceHelperFactory implements Factory<PreferenceHelper> {
  public final RepositoryModule repositoryModule;

  public final Provider<Context> contextProvider;

  public RepositoryModule_PreferenceHelperFactory(RepositoryModule repositoryModuleParam, Provider<Context> contextProviderParam) {
    this.repositoryModule = repositoryModuleParam;
    this.contextProvider = contextProviderParam;
  }

  public static RepositoryModule_PreferenceHelperFactory create(RepositoryModule repositoryModuleParam,
      Provider<Context> contextProviderParam) {
    return new RepositoryModule_PreferenceHelperFactory(repositoryModuleParam, contextProviderParam);
  }

  public static PreferenceHelper providePreferenceHelper(RepositoryModule instance, Context context) {
    // A null result throws NullPointerException here instead of reaching the dashboard factory,
    // the only consumer in the component.
    return Preconditions.checkNotNull(instance.providePreferenceHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PreferenceHelper get() {
    return providePreferenceHelper(repositoryModule, contextProvider.get());
  }
}
