/*
 * Warning-typed event with only the base fields, built by AdamMonitor.warning.
 */
package it.midetra.eime.core.services.monitoring

class AdamMonitorEventWarning(
        user: String?,
        message: String,
        granularity: Granularity,
        privacy: Privacy) : AdamMonitorEvent(user, message, granularity, privacy, Type.WARNING)
