@file:JvmName("AnalyticsConstantsKt")

package it.dalvara.dea.analytics

import it.dalvara.dea.common.isLogEnabled

/**
 * Callers may leave out logName; it then falls back to AnalyticsConstants.TAG.
 */
fun logAnalytics(message: String, logName: String = AnalyticsConstants.TAG) {
    // Only the log flag is read; no output is written.
    isLogEnabled
}
