package app.review

import android.app.Activity
import android.content.Context

/**
 * Contract for all in-app review (IAR) adapters.
 */
interface ReviewHandler {

    /**
     * Requests the platform review UI.
     *
     * @param activity Host [Activity] used to start the review flow.
     */
    fun requestReview(activity: Activity)

    /**
     * Clears the stored review tracking state (access count, renewal flag, line status).
     */
    fun resetPrefs(context: Context)

    /**
     * Resets the tracking state the first time it is called for the current version marker.
     */
    fun checkVersionRated(context: Context)
}
