/*
 * Turns an INVITE_USERS request into an add_members message for the chat domain, built from a
 * clone of the workflow's first message. It also stores in the context data the values the result
 * handlers read later: sender profile, group identifier, group title and the raw participant
 * array.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.groups.AdamChatMapper
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageArray
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal class InviteUsersMessageFactory(private val component: ImComponent) :
    (AdamWorkflowContext) -> EimeMessage {

    override fun invoke(context: AdamWorkflowContext): EimeMessage {

        val message = context.first.clone()

        message.edit("verb", "add_members")

        message.edit("domain", "chat")

        message.add("chat_type", "group")

        val arguments = context.first.arguments

        val groupIdentifier = arguments.getString("GROUP_IDENTIFIER")

        message.arguments?.add(AdamChatMapper.IDENTIFIER, groupIdentifier)

        val participants = arguments.getArray("PARTICIPANTS")
        val memberList = EimeMessageArray()
        // Each participant string becomes an object with a single user_id field, e.g. ["a","b"]
        // yields [{user_id:"a"},{user_id:"b"}].
        for (i in 0 until participants.length) {

            val participant = EimeMessageObject()

            participant.add("user_id", participants.getString(i))

            memberList.add(participant)
        }

        // The check reads the incoming arguments, not the clone's. It uses edit when a members key
        // already exists and add otherwise.
        if (arguments.has(AdamChatMapper.MEMBERS)) {
            message.arguments?.edit(AdamChatMapper.MEMBERS, memberList)
        }
        else {
            message.arguments?.add(AdamChatMapper.MEMBERS, memberList)
        }

        component.userRepository.findUserProfile()?.let {

            context.data.add("userProfileId", it.user.id)
            context.data.add("userProfileName", it.user.name)
        }

        context.data.add("group_identifier", groupIdentifier)

        // group_title is stored only when the fetch returns no error, so readers of the context
        // data must handle its absence.
        val result = component.conversationRepository.chatFetch(groupIdentifier)
        if (result.error == null) {

            context.data.add("group_title", result.value.title)
        }

        context.data.add("members", participants)

        return message
    }
}
