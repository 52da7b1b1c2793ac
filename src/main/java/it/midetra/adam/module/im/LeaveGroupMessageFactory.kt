/*
 * Turns a leave-group request into a remove_members chat request that removes only the current
 * user from the group. It clones the first workflow message, rewrites verb and domain, and fills
 * in the group identifier and member list. It then records the group id and the plain user ids in
 * context data, where UnsubscribeRemovedUsersMessage and RemoveUsersSuccessPayload later read
 * them.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.groups.AdamChatMapper
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageArray
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal class  LeaveGroupMessageFactory(val component: ImComponent) : (AdamWorkflowContext) -> EimeMessage {

    override fun invoke(context: AdamWorkflowContext): EimeMessage {
        val message = context.first.clone().apply {
            edit("verb", "remove_members")
            edit("domain", "chat")
            (this as EimeMessageObject).add("chat_type", "group")

            val  messageArguments = context.first.arguments
            val groupIdentifier = messageArguments.getString("GROUP_IDENTIFIER")

            arguments?.add(AdamChatMapper.IDENTIFIER, groupIdentifier)

            val members = EimeMessageArray()
            val participants = EimeMessageArray()
            // With no user profile or id, both arrays stay empty, so the request carries an empty
            // member list.
            val userIdentifier = component.getUserProfile()?.user?.id

            // For user id u1, members becomes [{user_id: u1}] and participants becomes [u1].
            userIdentifier?.let { userId ->
                participants.add(userId)
                val member = EimeMessageObject().apply {
                    add("user_id", userId)
                }
                members.add(member)
            }

            if (messageArguments.has(AdamChatMapper.MEMBERS)) arguments?.edit(AdamChatMapper.MEMBERS, members)
            else arguments?.add(AdamChatMapper.MEMBERS, members)

            with(context.data) {
                add("group_identifier", groupIdentifier)
                add("members", participants)
            }
        }
        return message
    }
}
