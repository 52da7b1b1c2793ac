/*
 * Sends a page-tracking event for an add-on screen, with the add-on name as the item ID parameter;
 * runCatching swallows any failure.
 */
package addon

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import analytics.AnalyticsTracker as AnalyticsManager

// analytics
internal object AnalyticsTracker {

    fun logEvent(analyticsManager: AnalyticsManager, screenName: String, addOnName: String) {
        kotlin.runCatching {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, addOnName)
            analyticsManager.trackPageWithParams(screenName, bundle)
        }
    }
}
