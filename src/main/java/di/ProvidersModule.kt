/*
 * Factory methods that wire analytics and store-review components. The FirebaseAnalytics instance
 * feeds provideAnalyticsManager, provideRuleEngine's registry feeds provideStoreReview, and that
 * ReviewHandler feeds provideReviewManager. Every method builds a new object on each call, except
 * that FirebaseAnalytics.getInstance returns the process-wide shared instance.
 */
package di

import android.content.Context
import analytics.AnalyticsTracker
import analytics.FirebaseAnalyticsTracker
import app.registry.ComponentRegistry
import app.review.ReviewHandler
import app.review.ReviewTracker
import app.review.RuleGatedReview
import com.google.firebase.analytics.FirebaseAnalytics

class ProvidersModule {

    fun provideAnalyticsManager(firebaseAnalytics: FirebaseAnalytics): AnalyticsTracker {
        return FirebaseAnalyticsTracker(firebaseAnalytics = firebaseAnalytics)
    }

    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    fun provideStoreReview(ruleEngine: ComponentRegistry): ReviewHandler {
        return RuleGatedReview(ruleEngine = ruleEngine)
    }

    /**
     * The handler passed in should come from provideStoreReview, so that review requests go
     * through the rule-gated wrapper.
     */
    fun provideReviewManager(
        context: Context,
        storeReview: ReviewHandler
    ): ReviewTracker {
        return ReviewTracker(context = context, handler = storeReview)
    }

    fun provideRuleEngine(context: Context): ComponentRegistry {
        return ComponentRegistry(context = context)
    }
}
