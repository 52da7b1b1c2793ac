/*
 * Sends every monitor event to local logging by type: info and warning events go out as messages,
 * errors log their throwable if one is attached and their message otherwise, and alarms log the
 * message and then each thread trace entry. The casts to the error and alarm subtypes are guarded,
 * so an event whose type does not match its class is logged as an exception under the tag Adam and
 * does not escape onEvent.
 */
package it.midetra.eime.core.services.monitoring.agents

import it.midetra.eime.core.foundations.string.generateRandomID
import it.midetra.eime.core.services.logging.AdamLogger
import it.midetra.eime.core.services.monitoring.AdamMonitorAgent
import it.midetra.eime.core.services.monitoring.AdamMonitorEvent
import it.midetra.eime.core.services.monitoring.AdamMonitorEventAlarm
import it.midetra.eime.core.services.monitoring.AdamMonitorEventError

/**
 * The agent that intercepts any AdamMonitorEvent of any kind and routes it to the adam
 * local loggers to analyze them later
 */
internal class AdamLoggerAgent : AdamMonitorAgent() {

    override fun onEvent(event: AdamMonitorEvent) {
        when (event.type) {
            AdamMonitorEvent.Type.INFO -> AdamLogger.i("AdamInfo", event.message)
            AdamMonitorEvent.Type.WARNING -> {
                AdamLogger.w(
                    event.message,
                    null)
            }
            AdamMonitorEvent.Type.ERROR -> {
                try {
                    val error = event as AdamMonitorEventError
                    if (error.throwable != null) {
                        AdamLogger.e("AdamError", error.throwable)
                    } else {
                        AdamLogger.e("AdamError", event.message)
                    }
                } catch (e: Exception) {
                    AdamLogger.e("Adam", e)
                }
            }
            AdamMonitorEvent.Type.ALARM -> {
                try {
                    // One random ID per alarm goes into every tag, so the message and its thread
                    // trace lines can be grouped later.
                    val alarmId = generateRandomID()
                    val alarmEvent = event as AdamMonitorEventAlarm
                    AdamLogger.e("AdamAlarm-${alarmId}", alarmEvent.message)
                    alarmEvent.threadsTrace.forEach {
                        AdamLogger.e("AdamAlarm-${alarmId}", it)
                    }
                } catch (e: Exception) {
                    AdamLogger.e("Adam", e)
                }
            }
        }
    }
}
