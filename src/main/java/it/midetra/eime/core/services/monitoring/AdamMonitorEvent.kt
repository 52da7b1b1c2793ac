/*
 * Holds the data shared by all monitor events: user, message, granularity, privacy and type, plus
 * the creation time and thread traces captured at construction.
 */
package it.midetra.eime.core.services.monitoring

import it.midetra.eime.core.foundations.string.stackTrace
import it.midetra.eime.core.foundations.string.traceLine
import java.util.Date

abstract class AdamMonitorEvent(
        val user: String?,
        val message: String,
        val granularity: Granularity = Granularity.COARSE,
        val privacy: Privacy = Privacy.NOT_SENSITIVE,
        val type: Type) {
    enum class Type {
        INFO,
        WARNING,
        ERROR,
        ALARM
    }

    enum class Granularity {
        COARSE,
        FINE,
        FINER,
        FINEST
    }

    enum class Privacy {
        NOT_SENSITIVE,
        SENSITIVE
    }

    /**
     * These values are captured on the constructing thread. For events built by AdamMonitor, that
     * is the thread that made the reporting call.
     */
    val creationDate = Date()
    val traceLine: String = Thread.currentThread().traceLine(1)
    val stackTrace: String = Thread.currentThread().stackTrace()
}
