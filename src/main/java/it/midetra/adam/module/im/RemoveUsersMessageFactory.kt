/*
 * Turns a REMOVE_USERS request into a remove_members chat request for a group. It clones the first
 * message, rewrites verb and domain, copies GROUP_IDENTIFIER into the arguments, and wraps each
 * PARTICIPANTS id in a member object. The group id and the original id array go into context data
 * for the later unsubscribe message and success payload.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.groups.AdamChatMapper
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageArray
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object  RemoveUsersMessageFactory : (AdamWorkflowContext) -> EimeMessage {

    override fun invoke(context: AdamWorkflowContext): EimeMessage {
        val message = context.first.clone().apply {
            edit("verb", "remove_members")
            edit("domain", "chat")
            (this as EimeMessageObject).add("chat_type", "group")

            val  messageArguments = context.first.arguments
            val groupIdentifier = messageArguments.getString("GROUP_IDENTIFIER")

            arguments?.add(AdamChatMapper.IDENTIFIER, groupIdentifier)
            val membersArray = messageArguments.getArray("PARTICIPANTS")

            /* Incoming participants are a string array: wrap each id into a member object */
            val participants = EimeMessageArray()
            (0 until membersArray.length).forEach { i ->
                val participant = EimeMessageObject()
                participant.add("user_id", membersArray.getString(i))
                participants.add(participant)
            }
            // The check reads the incoming arguments. edit replaces an existing MEMBERS value, and
            // add creates one.
            if (messageArguments.has(AdamChatMapper.MEMBERS)) arguments?.edit(AdamChatMapper.MEMBERS, participants)
            else arguments?.add(AdamChatMapper.MEMBERS, participants)

            with(context.data) {
                add("group_identifier", groupIdentifier)
                add("members", membersArray)
            }
        }
        return message
    }
}
