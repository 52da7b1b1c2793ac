/*
 * Alarm event that also snapshots other threads' stack traces when it is created, and getDetails
 * renders them as text.
 */
package it.midetra.eime.core.services.monitoring

import it.midetra.eime.core.foundations.string.stackTrace

class AdamMonitorEventAlarm(
    user: String?,
    message: String,
    granularity: Granularity,
    privacy: Privacy) : AdamMonitorEvent(user, message, granularity, privacy, Type.ALARM) {
    val threadsTrace: List<String>

    init {
        val list = mutableListOf<String>()

        // Collect traces of the threads that are running any of the app's own code
        Thread.getAllStackTraces().forEach { thread, traces ->
            if(traces.any { it.className.contains("it.midetra") }) {
                list.add("${thread.stackTrace()}")
            }
        }

        // The traces are taken once at construction, so later thread activity does not change
        // them.
        threadsTrace = list.toList()
    }

    fun getDetails(): String {
        val builder = StringBuilder()

        // The output is a MESSAGE line, then each collected trace followed by two CRLF pairs, in
        // the map's iteration order.
        builder.append("MESSAGE : $message")
        builder.append("\n")
        threadsTrace.forEach { trace ->
            builder.append(trace)
            builder.append("\r\n")
            builder.append("\r\n")
        }

        return builder.toString()
    }
}
