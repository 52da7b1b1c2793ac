/*
 * Error event with an optional throwable. AdamMonitor always supplies one and fixes granularity at
 * COARSE and privacy at NOT_SENSITIVE.
 */
package it.midetra.eime.core.services.monitoring

class AdamMonitorEventError(user: String?,
                            message: String,
                            val throwable: Throwable?,
                            granularity: Granularity,
                            privacy: Privacy) : AdamMonitorEvent(user, message, granularity, privacy, Type.ERROR)
