/*
 * Records in-app review state in the app's private shared preferences. markRated stores the fixed
 * CURRENT_VERSION value under the last-version-rated key. It then calls clearReviewState, which
 * removes the access-without-error and last-renewal keys. The result is a rated marker left behind
 * with the counters reset. All writes use apply, so they are written to disk asynchronously and
 * the calls return before anything is persisted.
 */
package it.dalvara.dea.storereview

import android.content.Context

abstract class BaseStoreManager: IStoreManager {
    private val SHARED_PREF_NAME = "MySharedPref"
    private val ICCB_ACCESS_WITHOUT_ERROR = "IAR_ACCESS_WITHOUT_ERROR"
    private val ICCB_SUCCESS_LAST_DATE = "IAR_SUCCESS_LAST_RENEWAL"

    private val ICCB_LAST_VERSION_RATED = "IAR_LAST_VERSION_RATED"
    private val CURRENT_VERSION = 2030037

    fun clearReviewState(context: Context) {
        val sp = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        // Each key is removed in its own edit; removing a key that is absent leaves the
        // preferences unchanged.
        sp.edit().remove(ICCB_ACCESS_WITHOUT_ERROR).apply()
        sp.edit().remove(ICCB_SUCCESS_LAST_DATE).apply()
    }

    fun markRated(context: Context) {
        val sp = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        sp.edit().putInt(ICCB_LAST_VERSION_RATED, CURRENT_VERSION).apply()
        clearReviewState(context)
    }
}
