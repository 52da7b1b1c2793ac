/*
 * Failure factory for group creation: it reports the workflow's last message to AdamMonitor as
 * Base64-encoded JSON text, then returns an error.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.foundations.string.encodeBase64ToString
import it.midetra.eime.core.services.monitoring.AdamAlertException
import it.midetra.eime.core.services.monitoring.AdamMonitor

import unnamed.toJSONString

object CreateGroupErrorFactory : (AdamWorkflowContext) -> EimeError? {
  override operator fun invoke(
      context: AdamWorkflowContext,
  ): EimeError? {
    val lastMessage = context.last
    AdamMonitor.error(AdamAlertException(), "${lastMessage.toJSONString()}$".encodeBase64ToString())
    // Every context gets the same code and description, whatever the last message contained.
    return EimeError(
        code = "IM_ERR_004",
        desc = "Unable to create group chat",
    )
  }
}
