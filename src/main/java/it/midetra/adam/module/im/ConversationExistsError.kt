/*
 * Reports that the requested conversation already exists. It sends the monitor an alert carrying
 * the last message as JSON, Base64-encoded, then returns error IM_ERR_005 as the workflow failure.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.foundations.string.encodeBase64ToString
import it.midetra.eime.core.services.monitoring.AdamAlertException
import it.midetra.eime.core.services.monitoring.AdamMonitor
import unnamed.toJSONString

internal val ConversationExistsError: AdamWorkflowContext.() -> EimeError? = {
    AdamMonitor.error(AdamAlertException(), encodeBase64ToString("${(last as EimeMessageObject).toJSONString()}$"))
    EimeError("IM_ERR_005", "Requested chat already exists!")
}
