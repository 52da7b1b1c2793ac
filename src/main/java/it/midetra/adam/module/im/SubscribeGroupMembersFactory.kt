/*
 * Builds the SUBSCRIBE_GROUP_MEMBERS chat message from the group_identifier and members stored by
 * CreateGroupMessageFactory. Those members include the creator when a profile was found. No result
 * is requested.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

object SubscribeGroupMembersFactory : (AdamWorkflowContext) -> EimeMessage {
  override fun invoke(context: AdamWorkflowContext): EimeMessage {

    return EimeMessage(
        verb = "SUBSCRIBE_GROUP_MEMBERS",
        domain = "chat",
    ).apply {
      resultRequested = false
      arguments?.add("CHAT_ID", context.data.getString("group_identifier"))
      arguments?.add("members", context.data.getArray("members"))
    }
  }
}
