/*
 * Failure handler for uploads: reports the last message to the monitor, logs the first message's
 * identifier, and returns null rather than a message object.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.string.encodeBase64ToString
import it.midetra.eime.core.services.logging.AdamLogger
import it.midetra.eime.core.services.monitoring.AdamAlertException
import it.midetra.eime.core.services.monitoring.AdamMonitor
import unnamed.toJSONString

internal object LogUploadFailure: (AdamWorkflowContext) -> EimeMessageObject? {

    override fun invoke(context: AdamWorkflowContext): EimeMessageObject? {
        // The alert detail is the last message serialised to JSON with a $ appended, then
        // Base64-encoded as a whole.
        AdamMonitor.error(AdamAlertException(), (context.last.toJSONString() + "$").encodeBase64ToString())
        AdamLogger.i("RESULT UPLOAD MSG FAILED SEND ATTACH", "Send msg to IM -> ${context.first.identifier}")
        return null
    }
}
