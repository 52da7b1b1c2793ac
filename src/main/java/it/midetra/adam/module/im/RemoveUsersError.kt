/*
 * Failure handler for the removal workflow. It reports an alert to AdamMonitor, attaching the last
 * context message serialized as JSON with a trailing $ and Base64-encoded, then returns the fixed
 * error IM_ERR_011.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.foundations.string.encodeBase64ToString
import it.midetra.eime.core.services.monitoring.AdamAlertException
import it.midetra.eime.core.services.monitoring.AdamMonitor
import unnamed.toJSONString

internal object RemoveUsersError : (AdamWorkflowContext) -> EimeError? {

    override fun invoke(context: AdamWorkflowContext): EimeError? {
        // Send error message to monitoring
        val error = AdamAlertException()
        // context.last must be an EimeMessageObject, or the cast throws before anything is
        // reported.
        AdamMonitor.error(error, ((context.last as EimeMessageObject).toJSONString() + "$").encodeBase64ToString())

        return EimeError("IM_ERR_011", "Unable to remove participants")
    }
}
