/*
 * Process-wide hub that turns reporting calls into event objects and passes them to registered
 * agents. Callers set userId, runMode and enabled. While enabled, each alarm, info, warning, error
 * or exception call builds an event stamped with the hashed user id and hands it to every agent
 * registered at that moment. Reporting and agent registration all lock on this object, so agents
 * receive events one call at a time.
 */
package it.midetra.eime.core.services.monitoring

import it.midetra.eime.core.foundations.string.sha256

object AdamMonitor {
    enum class RunMode {
        DEBUG,
        RELEASE
    }

    private var _hashedUserId: String? = null
    private var _userId: String? = null
    private var _runMode: RunMode = RunMode.RELEASE
    /**
     * Every reporting method reads this flag. When it is false, events are dropped, but error and
     * exception still run their also callback, and exception still rethrows.
     */
    var _enabled: Boolean = true // introducir dinamicidad

    private val _agents: MutableSet<AdamMonitorAgent> = mutableSetOf()
    var enabled: Boolean
        get() = _enabled
        set(value) { _enabled = value }
    val agents: Set<AdamMonitorAgent>
        get() = _agents.toSet()

    var runMode: RunMode
        get() = _runMode
        set(value) { _runMode = value }

    var userId: String?
        get() = _userId
        set(value) {
            _userId = value
            // A null id also clears the hash, so later events carry a null user.
            _hashedUserId = value?.sha256
        }

    fun addAgent(agent: AdamMonitorAgent) {
        synchronized(this) { _agents.add(agent) }
    }

    fun removeAgent(agent: AdamMonitorAgent) {
        synchronized(this) { _agents.remove(agent) }
    }

    fun alarm(message: String, granularity: AdamMonitorEvent.Granularity = AdamMonitorEvent.Granularity.COARSE, privacy: AdamMonitorEvent.Privacy = AdamMonitorEvent.Privacy.NOT_SENSITIVE) {
        synchronized (this) {
            if (!_enabled) return

            notifyAgents(AdamMonitorEventAlarm(_hashedUserId, message, granularity, privacy))
        }
    }

    fun info (message: String, granularity: AdamMonitorEvent.Granularity = AdamMonitorEvent.Granularity.COARSE, privacy: AdamMonitorEvent.Privacy = AdamMonitorEvent.Privacy.NOT_SENSITIVE) {
        synchronized (this) {
            if (!_enabled) return
            notifyAgents(AdamMonitorEventInfo(_hashedUserId, message, granularity, privacy))
        }
    }

    fun warning (message: String, granularity: AdamMonitorEvent.Granularity = AdamMonitorEvent.Granularity.COARSE, privacy: AdamMonitorEvent.Privacy = AdamMonitorEvent.Privacy.NOT_SENSITIVE) {
        synchronized (this) {
            if (!_enabled) return

            notifyAgents(AdamMonitorEventWarning(_hashedUserId, message, granularity, privacy))
        }
    }

    fun error (message: String, also: ((String) -> Unit)? = null) {
        synchronized (this) {
            if (_enabled) {
                // An error built from a message alone carries a fresh AdamAlertException, so every
                // error event built here has a non-null throwable.
                notifyAgents(AdamMonitorEventError(_hashedUserId, message, AdamAlertException(),
                        AdamMonitorEvent.Granularity.COARSE, AdamMonitorEvent.Privacy.NOT_SENSITIVE))
            }

            also?.invoke(message)
        }
    }

    fun error(throwable: Throwable, message: String? = null, also: ((Throwable, String?) -> Unit)? = null) {
        synchronized(this) {
            if (_enabled) {
                // A null message becomes an empty string because events require a non-null
                // message.
                val e = AdamMonitorEventError(_hashedUserId, message ?: "", throwable,
                        AdamMonitorEvent.Granularity.COARSE, AdamMonitorEvent.Privacy.NOT_SENSITIVE)
                notifyAgents(e)
            }

            also?.invoke(throwable, message)
        }
    }

    fun exception(throwable: Throwable, message: String? = null, also: ((Throwable, String?) -> Unit)? = null) {
        synchronized(this) {
            if (_enabled) {
                val e = AdamMonitorEventError(_hashedUserId, message ?: "", throwable,
                        AdamMonitorEvent.Granularity.COARSE, AdamMonitorEvent.Privacy.NOT_SENSITIVE)
                notifyAgents(e)
            }

            also?.invoke(throwable, message)

            // The throwable is rethrown only after the agents and also have run, so this method
            // never returns normally.
            throw throwable
        }
    }

    fun ifDebug(callback: () -> Unit) {
        // This method takes no lock: it reads the run mode and runs callback on the caller's
        // thread.
        if (_runMode == RunMode.DEBUG) {
            callback()
        }
    }

    fun ifRelease (callback: () -> Unit) {
        if (_runMode == RunMode.RELEASE) {
            callback()
        }
    }

    private fun notifyAgents (event: AdamMonitorEvent) {
        // Iterating over a copy lets an agent add or remove agents during its callback without
        // disturbing this loop.
        _agents.toList().forEach { agent ->
            agent.event(event)
        }
    }
}
