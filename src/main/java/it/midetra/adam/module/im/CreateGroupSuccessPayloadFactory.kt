/*
 * Builds the success payload from the request's identifier and TITLE, plus the group_identifier
 * that CreateGroupMessageFactory stored, so CHAT_ID depends on that step having run first.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

object CreateGroupSuccessPayloadFactory : (AdamWorkflowContext) -> EimeMessageObject? {
  override fun invoke(context: AdamWorkflowContext): EimeMessageObject? = EimeMessageObject().apply {
    add("MESSAGE_ID", context.first.identifier)
    add("CHAT_ID", context.data.getString("group_identifier"))
    add("TITLE", context.first.arguments.getString("TITLE"))
  }
}
