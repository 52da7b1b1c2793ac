/*
 * Logging object whose helper methods each call log with a tag and an android.util.Log level.
 */
package app.util2

import android.util.Log

object Logger {

    /** The logger itself, for callers that go through an instance (Logger.instance.debug(...)). */
    @JvmField
    val instance: Logger = this

    /**
     * Defaults give a debug-level entry without a throwable.
     */
    fun log(
            message: String,
            logTag: String = "BSS",
            logLevel: Int = Log.DEBUG,
            th: Throwable? = null
    ) {

    }

    fun debug(message: String, logTag: String) = log(message, logTag)

    fun logWithThrowable(message: String, logTag: String, th: Throwable) = log(message, logTag, Log.DEBUG, th)

    /**
     * Same as debug but at Log.WARN.
     */
    fun warn(message: String, logTag: String) = log(message, logTag, Log.WARN)
}
