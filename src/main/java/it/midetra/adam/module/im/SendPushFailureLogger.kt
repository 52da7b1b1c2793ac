/*
 * Alerts and logs a failed push send in a single callback and always returns null, so no follow-up
 * message is produced.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.string.encodeBase64ToString
import it.midetra.eime.core.services.logging.AdamLogger
import it.midetra.eime.core.services.monitoring.AdamAlertException
import it.midetra.eime.core.services.monitoring.AdamMonitor
import unnamed.toJSONString

object SendPushFailureLogger : (AdamWorkflowContext) -> EimeMessageObject? {

    override fun invoke(context: AdamWorkflowContext): EimeMessageObject? {
        // The payload is the last message serialized to JSON, with "$" appended, then
        // Base64-encoded, the same encoding SendPushFailureAlert uses.
        AdamMonitor.error(AdamAlertException(), encodeBase64ToString((context.last as EimeMessageObject).toJSONString() + "$"))

        val tag = "RESULT SEND MSG FAILED"
        // This logs the last message's identifier, while SendPushFailureLog logs the first
        // message's.
        AdamLogger.i(tag, "Send msg to IM -> ${context.last.identifier}")

        return null
    }
}
