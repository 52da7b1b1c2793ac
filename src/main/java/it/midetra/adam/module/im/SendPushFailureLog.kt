/*
 * Logs a failed push send at info level, using the identifier of the first workflow message. It
 * always returns null, so no follow-up message is produced.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.services.logging.AdamLogger

object SendPushFailureLog : (AdamWorkflowContext) -> EimeMessageObject? {

    override fun invoke(message: AdamWorkflowContext): EimeMessageObject? {
        val tag = "RESULT SEND MSG FAILED"
        AdamLogger.i(tag, "Send msg to IM -> ${message.first.identifier}")

        return null
    }
}
