/*
 * Supplies FirebaseAnalytics: each get() takes a Context from contextProvider and hands it to the
 * module's provideFirebaseAnalytics. Nothing is cached here, so each call asks the module again.
 */
package it.dalvara.dea._di;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies FirebaseAnalytics from AnalyticsModule.provideFirebaseAnalytics. */
public final class AnalyticsModule_FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AnalyticsModule module;
  private final Provider<Context> contextProvider;

  public AnalyticsModule_FirebaseAnalyticsFactory(AnalyticsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AnalyticsModule_FirebaseAnalyticsFactory create(AnalyticsModule module, Provider<Context> contextProvider) {
    return new AnalyticsModule_FirebaseAnalyticsFactory(module, contextProvider);
  }

  @Override
  public FirebaseAnalytics get() {
    // Fails fast with NullPointerException if the module returns null.
    return Preconditions.checkNotNull(module.provideFirebaseAnalytics(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
