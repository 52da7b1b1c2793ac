/*
 * Builds the SEND_PUSH message announcing a new group, addressed to the group ID that
 * CreateGroupMessageFactory stored. The name and title both take group_title. The body and the
 * sender are set only when the creator's profile was found and saved to context data. No result is
 * requested, so the workflow does not wait for this push.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.domain.ConversationType
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

object GroupCreatedPushFactory : (AdamWorkflowContext) -> EimeMessage {
  override fun invoke(context: AdamWorkflowContext): EimeMessage {

    val notificationData = EimeMessageObject().apply {
      add("name", context.data.getString("group_title"))
      add("title", context.data.getString("group_title"))
      if (context.data.has("userProfileName")) {
        // For userProfileName "X" the body reads "X ti ha aggiunto.".
        add("body", "${context.data.getString("userProfileName")} ti ha aggiunto.")
      }
    }

    val groupId = (context.data.getString("group_identifier"))
    return EimeMessage(
        verb = "SEND_PUSH",
        recipient = groupId,
        domain = "chat",
    ).apply {
      if (context.data.has("userProfileId")) {
        edit("sender", context.data.getString("userProfileId"))
      }

      arguments?.add("notificationData", notificationData)
      arguments?.add("event_type", "group_created")
      add("chat_type", ConversationType.GROUP.toString().lowercase())
      resultRequested = false
    }
  }
}
