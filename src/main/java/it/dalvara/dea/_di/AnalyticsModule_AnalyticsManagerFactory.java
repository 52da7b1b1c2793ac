/*
 * Supplies AnalyticsManager to the dependency graph: each get() pulls a FirebaseAnalytics from its
 * provider and passes it to the module's provideAnalyticsManager. It does no caching of its own,
 * so every call runs the module method again.
 */
package it.dalvara.dea._di;

import com.google.firebase.analytics.FirebaseAnalytics;
import it.dalvara.dea.analytics.AnalyticsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies AnalyticsManager from AnalyticsModule.provideAnalyticsManager. */
public final class AnalyticsModule_AnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final AnalyticsModule module;
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AnalyticsModule_AnalyticsManagerFactory(AnalyticsModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static AnalyticsModule_AnalyticsManagerFactory create(AnalyticsModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AnalyticsModule_AnalyticsManagerFactory(module, firebaseAnalyticsProvider);
  }

  @Override
  public AnalyticsManager get() {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideAnalyticsManager(firebaseAnalyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
