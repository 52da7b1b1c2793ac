/*
 * Info-typed event that adds nothing beyond the base fields AdamMonitor.info supplies.
 */
package it.midetra.eime.core.services.monitoring

class AdamMonitorEventInfo(
        user: String?,
        message: String,
        granularity: Granularity,
        privacy: Privacy) : AdamMonitorEvent(user, message, granularity, privacy, Type.INFO)
