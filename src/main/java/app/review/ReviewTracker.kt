package app.review

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import app.delegate.GraphService
import app.error2.ResponseResult
import app.helpers.isResponseService
import app.review.result.InAppReviewStatus
import java.security.MessageDigest
import java.util.Date

/**
 * Tracks in-app review state (access count, line renewals, line status)
 * and reacts to review status updates.
 */
class ReviewTracker(
    var context: Context,
    var handler: ReviewHandler
) {
    /**
     * Same file as AbstractReviewPrefs, so the handler's resetPrefs clears keys written here.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)

    /**
     * Lets the handler reset its tracking state when the version marker is new.
     */
    fun promptReviewIfEligible() {
        handler.checkVersionRated(context)
    }

    /**
     * Saves the given timestamp, unique to a line
     */
    fun saveRenewal(date: Date, line: String) {
        // Each line gets its own key, for example "IAR_LAST_RENEWAL_" followed by 40 hex
        // characters.
        val hashedLine = hashLine(line)
        val timestamp = date.time

        val storedLastRenewal = prefs.getLong(String.format(LAST_RENEWAL, hashedLine), 0)

        when {
            // 0 doubles as "none stored". A timestamp of 0 is rewritten each time and never sets
            // the flag.
            storedLastRenewal == 0L -> {
                // No renewal stored yet for this line.
                prefs.edit()
                    .putLong(String.format(LAST_RENEWAL, hashedLine), timestamp)
                    .apply()
            }

            // The first timestamp seen for a line only stores it. The flag is set only by a later,
            // different timestamp, even an earlier date.
            storedLastRenewal != timestamp -> {
                // The timestamp is new — line has renewed since last seen
                prefs.edit()
                    .putLong(String.format(LAST_RENEWAL, hashedLine), timestamp)
                    .apply()
                // The flag is shared by all lines and is not cleared in this class.
                prefs.edit().putBoolean(SUCCESS_LAST_RENEWAL, true).apply()
            }
            // If equal, renewal already processed — nothing to do
        }
    }

    private fun hashLine(input: String): String {
        return try {
            // SHA-1 gives 20 bytes, which become 40 uppercase hex characters. For example, byte
            // -89 (0xA7) becomes "A7", because the mask drops the sign extension.
            val bytes = MessageDigest.getInstance("SHA-1").digest(input.toByteArray())
            val sb = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                sb.append("0123456789ABCDEF"[b.toInt() shr 4 and 0xf])
                sb.append("0123456789ABCDEF"[b.toInt() and 0xf])
            }
            sb.toString()
        } catch (e: Exception) {
            // If the digest fails, the raw line text becomes the key suffix.
            input // fallback
        }
    }

    /**
     * Increments the stored access count.
     */
    fun incrementAccessCount() {
        val currentCount = prefs.getInt(LAUNCH_TIMES, 0)
        // There is no cap. At Int.MAX_VALUE the next increment wraps to negative.
        val newCount = currentCount + 1
        prefs.edit().putInt(LAUNCH_TIMES, newCount).apply()
    }

    /**
     * Clears the access count.
     */
    fun clearAccessCount() {
        prefs.edit().remove(LAUNCH_TIMES).apply()
    }

    /**
     * Stores the given line status.
     */
    fun setLineStatus(lineStatus: Boolean) {
        prefs.edit().putBoolean(IS_DEA_ACTIVE, lineStatus).apply()
    }

    /**
     * Starts loading the review status and observes it: an active status on a result that passes
     * [isResponseService] requests a review, an inactive status resets the stored review state.
     */
    fun observeDea(activity: AppCompatActivity, deaManager: GraphService) {
        // Loading starts before observing. The observer is tied to the activity's lifecycle.
        deaManager.disconnect()
        val tracker = this
        deaManager.fetchSupport().observe(activity) { result ->
            onDeaResult(tracker, activity, result)
        }
    }

    companion object {
        private const val SHARED_PREFS = "MySharedPref"
        // Keys for SharedPreferences
        private const val LAST_RENEWAL = "IAR_LAST_RENEWAL_%s"
        private const val SUCCESS_LAST_RENEWAL = "IAR_SUCCESS_LAST_RENEWAL"
        private const val LAUNCH_TIMES = "IAR_ACCESS_WITHOUT_ERROR"
        private const val IS_DEA_ACTIVE = "IAR_LINE_STATUS"

        private fun onDeaResult(
            tracker: ReviewTracker,
            activity: AppCompatActivity,
            result: ResponseResult<*>?
        ) {
            (result?.takeIf{it.isResponseService()}?.data as InAppReviewStatus?)?.run {
                    if (active) {
                        tracker.handler.requestReview(activity)
                    }
            }

            // Inactive status: reset the stored review state
            (result?.data as InAppReviewStatus?)?.run {
                if (!active) {
                    tracker.handler.resetPrefs(activity)
                }
            }
        }
    }
}
