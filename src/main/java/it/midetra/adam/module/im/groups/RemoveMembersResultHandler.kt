/*
 * Handles the reply to a member removal: on error it notifies listeners, otherwise it finds the
 * group, drops the listed members, stores the updated chat and notifies listeners. It then saves
 * one info message per removed member and sends an UNSUBSCRIBE_GROUP_MEMBERS event on TL_OUTPUT.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.EimeMessageArray
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.services.logging.AdamLogger

internal class RemoveMembersResultHandler(
    private val groupConfiguration: GroupConfiguration
) : (EimeMessage, EimeError?) -> Unit {
    override fun invoke(
        message: EimeMessage,
        error: EimeError?
    ) {
        if (error != null) {
            groupConfiguration.notifyListeners { listener -> NotifyMembersErrorAction(error)(listener) }
            return
        }
        // The group and the member ids are read from the source message returned by getSource,
        // while the identifier in the log and the trigger user come from the reply itself.
        val filteredMessage = groupConfiguration.getSource(message)
        val group = groupConfiguration.groupFromMessage(filteredMessage)
        if (group == null) {
            AdamLogger.e(
                groupConfiguration.javaClass.canonicalName,
                "Group not found ${message.arguments?.getString("identifier")}"
            )
            return
        }

        val triggerUser = groupConfiguration.triggerUserFromMessage(message)

        val members = group.members
        val unsubscribedMembers = ArrayList<ChatMember>()
        val membersArray = filteredMessage.arguments.getArray("members")
        // Each id in the members array must resolve to a stored user; a null lookup ends the
        // handler with NullPointerException before anything is stored.
        for (i in 0 until membersArray.length) {
            val userId = membersArray.getString(i)
            val user = groupConfiguration.userRepository.findUserById(userId)
            unsubscribedMembers += ChatMember(user!!, MemberRole.NONE)
        }

        // Works on a new list built from group.members, so the list held by the original group is
        // left as it was.
        val newMembers = members.toMutableList().also { mem -> mem.removeAll(unsubscribedMembers) }

        val updatedGroup = Chat.Builder.of(group).members(newMembers).build()
        groupConfiguration.conversationRepository.chatStore(updatedGroup, true)

        groupConfiguration.notifyListeners(group, UnsubscriptionEventAction(updatedGroup, unsubscribedMembers, triggerUser))

        for (unsubscribedMember in unsubscribedMembers) {
            groupConfiguration.apply {
                saveInfoGroupMessage(
                    group,
                    EimeMessageObject().apply {
                        add("event_type", "unsubscribed")
                        // user_id is added only when the trigger user is known.
                        triggerUser?.let { add("user_id", it.id) }
                        add("subscribed_id", unsubscribedMember.user.id)
                    }
                )
            }
        }

        val event = EimeMessage(
            "UNSUBSCRIBE_GROUP_MEMBERS",
            domain = "chat"
        ).apply {
            arguments?.add("CHAT_ID", group.identifier)

            val membersToRemove = EimeMessageArray()
            unsubscribedMembers.map { member ->
                member.user.id
            }.forEach { membersToRemove.add(it) }
            arguments?.add("members", membersToRemove)
        }

        groupConfiguration.component.outPort("TL_OUTPUT").sendMessage(event)
    }

}
