/*
 * Makes the top-level track function callable from Java as AnalyticsHelper.
 */
@file:JvmName("AnalyticsHelper")

package analytics

import app.helpers.AllowedOperators

fun track(message: String, logName: String = AnalyticsEvents.deaAnalyticsName) {
    AllowedOperators.isEnabled()
}
