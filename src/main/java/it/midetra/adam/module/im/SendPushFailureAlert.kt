/*
 * Raises a monitoring alert when a push send fails and returns an internal error. The alert
 * payload is the last workflow message serialized to JSON, with "$" appended, then Base64-encoded.
 * The returned error is ERR_0010 with the text "Send Push failure".
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.helper.InternalErrors
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.foundations.string.encodeBase64ToString
import it.midetra.eime.core.services.monitoring.AdamAlertException
import it.midetra.eime.core.services.monitoring.AdamMonitor
import unnamed.toJSONString

object SendPushFailureAlert : (AdamWorkflowContext) -> EimeError? {

    override fun invoke(message: AdamWorkflowContext): EimeError? {
        AdamMonitor.error(AdamAlertException(), encodeBase64ToString((message.last as EimeMessageObject).toJSONString() + "$"))
        return InternalErrors.ERR_0010("Send Push failure")
    }
}
