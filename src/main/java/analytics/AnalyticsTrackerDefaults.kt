package analytics

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Tracking for screens that hold no AnalyticsTracker (written from its callers, the two-factor
 * sheets): a page view with the screen's name.
 */
object AnalyticsTrackerDefaults {

    fun trackPageViewDefaults(context: Context?, screenName: String) {
        context ?: return
        FirebaseAnalytics.getInstance(context).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screenName)
        )
    }
}
