package app.review

import android.content.Context

abstract class AbstractReviewPrefs: ReviewHandler{
    /**
     * Removes the stored in-app review tracking state: access count,
     * renewal flag and line status.
     */
    override fun resetPrefs(context: Context) {
        // Each key is removed through its own editor. apply() writes asynchronously.
        context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).run {
            edit().remove(LAUNCH_TIMES).apply()
            edit().remove(LAST_RENEWAL).apply()
            edit().remove(IS_DEA_ACTIVE).apply()
        }
    }

    /**
     * Resets the tracking state the first time it runs, then marks the
     * current version as handled so later calls do nothing.
     */
    override fun checkVersionRated(context: Context) {
        context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).run {
            val lastVersion = getInt(CURRENT_VERSION_RATED, 0)

            // Any value other than 1 triggers the reset, including the default 0 when the key is
            // absent. resetPrefs never removes this key, so later calls do nothing.
            if (lastVersion != 1) {
                // Not handled yet for this version. Mark it.
                edit().putInt(CURRENT_VERSION_RATED, 1).apply()
                // Reset tracking
                resetPrefs(context)
            }
        }
    }

    /**
     * Marks the version as rated and resets the tracking state.
     */
    fun markVersionRated(context: Context) {
        context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE).run {
            // This key differs from CURRENT_VERSION_RATED, so it does not affect
            // checkVersionRated.
            edit().putInt(INT_VERSION_RATED, 1).apply()
            // Reset tracking
            resetPrefs(context)
        }
    }

    private companion object {
        const val SHARED_PREFS = "MySharedPref"
        // Keys for SharedPreferences
        const val LAUNCH_TIMES = "IAR_ACCESS_WITHOUT_ERROR"
        /**
         * This string equals ReviewTracker's SUCCESS_LAST_RENEWAL, so resetPrefs clears the
         * renewal flag but not the per-line timestamps.
         */
        const val LAST_RENEWAL = "IAR_SUCCESS_LAST_RENEWAL"
        const val IS_DEA_ACTIVE = "IAR_LINE_STATUS"
        const val INT_VERSION_RATED = "IAR_LAST_VERSION_RATED"
        const val CURRENT_VERSION_RATED = "IAR_CURRENT_VERSION_RATED"
    }
}
