/*
 * Base class for event receivers. event forwards to onEvent under the agent's own lock and drops
 * events, without queuing them, between suspend and resume.
 */
package it.midetra.eime.core.services.monitoring

abstract class AdamMonitorAgent() {
    private var isSuspended: Boolean = false

    fun event (event: AdamMonitorEvent) {
        synchronized(this) {
            if (isSuspended)
                return

            onEvent(event)
        }
    }

    abstract fun onEvent (event: AdamMonitorEvent)
    fun suspend() { synchronized(this) { isSuspended = true } }
    fun resume() { synchronized(this) { isSuspended = false } }
}
