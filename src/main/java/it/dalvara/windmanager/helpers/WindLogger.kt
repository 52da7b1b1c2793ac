/*
 * Logging facade whose warning and debug helpers forward a message, a tag and an Android level to
 * log. Since log ignores every argument, calls through any helper write nothing.
 */
package it.dalvara.windmanager.helpers

import android.util.Log

object WindLogger {

    @Suppress("MemberVisibilityCanBePrivate", "UNUSED_PARAMETER")
    fun log(message: String, logTag: String = "BSS", logLevel: Int = Log.DEBUG, th: Throwable? = null) {
        // No output is produced.
    }

    fun logWarning(message: String, logTag: String) {
        log(message, logTag, Log.WARN)
    }

    fun logDebug(message: String, logTag: String) {
        log(message, logTag, Log.DEBUG)
    }


    /**
     * Forwards the throwable together with the message at debug level.
     */
    fun logDebugWithThrowable(message: String, logTag: String, th: Throwable) {
        log(message, logTag, Log.DEBUG, th)
    }
}
