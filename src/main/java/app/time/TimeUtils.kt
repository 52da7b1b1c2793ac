package app.time

import java.text.SimpleDateFormat
import java.util.Locale

object TimeUtils {
    private val formatter by lazy {
        SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT)
    }

    /**
     * Returns time at the moment of invocation.
     */
    fun now(): Long {
        // Wall-clock milliseconds since the epoch; this can jump when the system clock is changed.
        return System.currentTimeMillis()
    }
}
