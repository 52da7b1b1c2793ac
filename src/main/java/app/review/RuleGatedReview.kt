package app.review

import android.app.Activity
import android.content.Context
import app.rules.RuleSet
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Google Play in-app review, requested only when every rule of [ruleEngine] passes.
 */
class RuleGatedReview(
    var ruleEngine: RuleSet<Context>
) : AbstractReviewPrefs() {

    /**
     * Requests the app review, if rules are satisfied.
     *
     * **Rule-Engine Steps:**
     * - Runs the `ruleEngine`. If any rule fails, the process stops.
     *
     * **Review Flow Steps:**
     * 1. Create a `reviewManager` instance.
     * 2. Request the `reviewFlow`.
     * 3. **On Success, Launch The Flow and mark the version rated**
     *
     * @param activity The `Activity` context required to launch the review flow.
     */
    override fun requestReview(activity: Activity) {
        // 1. Validate against rule engine
        val result = ruleEngine.validate()
        // If any rule fails, the method returns before Play is contacted.
        if (!result.valid) {
            val failedRules = result.failedRules
                .joinToString(", ")
            val message = "Failed rules: $failedRules"
            return
        }

        // 2. If no rule fails, proceed with the in-app review flow.
        val reviewManager = ReviewManagerFactory.create(activity)
        // The request is asynchronous. The listener runs when it completes.
        val request = reviewManager.requestReviewFlow()
        val navigator= this
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Request was successful, now launch the review flow.
                val reviewInfo = task.result
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                // This listener does not check success, so the version is marked rated whenever
                // the flow completes.
                flow.addOnCompleteListener {
                    // The flow has finished; mark the version rated.
                    navigator.markVersionRated(activity)
                }
            } else {
                // The request failed; the error code is read and otherwise ignored.
                try {
                    // The cast throws ClassCastException for any other exception type. The catch
                    // absorbs it, so a failed request has no effect.
                    val reviewErrorCode = (task.exception as ReviewException).errorCode
                } catch (e: Exception) {
                }
            }
        }
    }
}
