/*
 * Sends a page-tracking event through the app's analytics manager, with the add-on name as the
 * FirebaseAnalytics ITEM_ID parameter. Any throwable is caught and dropped, so tracking failures
 * never reach the caller.
 */
package it.dalvara.dea.view.addon

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import it.dalvara.dea._di.applicationComponent

object AddOnHelper {

    fun trackAddOnEvent(screenName: String, addOnName: String) {
        try {
            applicationComponent.analyticsManager.trackPageWithParams(screenName, Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, addOnName)
            })
        } catch (e: Throwable) {}
    }
}
