/*
 * Failure handler that reports the last message to AdamMonitor with a new AdamAlertException.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.foundations.string.encodeBase64ToString
import it.midetra.eime.core.services.monitoring.AdamAlertException
import it.midetra.eime.core.services.monitoring.AdamMonitor
import unnamed.toJSONString

internal object FailureMonitorAction : (AdamWorkflowContext) -> EimeError? {
    override fun invoke(context: AdamWorkflowContext): EimeError? {
        AdamMonitor.error(
            AdamAlertException(),
            "${context.last.toJSONString()}$".encodeBase64ToString()
        )
        // Returns null, so this handler produces no EimeError of its own.
        return null
    }
}
