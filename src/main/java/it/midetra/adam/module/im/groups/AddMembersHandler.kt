/*
 * Handles the reply to an add-members request. On error it notifies listeners and stops; otherwise
 * it loads the group, resolves each id in the reply's members array to a stored user or a dummy
 * user, and appends them with the MEMBER role. It then stores the updated chat and notifies
 * listeners. Next it saves one subscribed info message per added member. Finally it sends a
 * SUBSCRIBE_GROUP_MEMBERS message on the TL_OUTPUT port.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageArray
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.services.logging.AdamLogger
import kotlin.jvm.internal.Ref

/**
 * Event callback fired when adding new members to a group.
 *
 * @property configuration the [GroupConfiguration] this callback is applied on.
 */
internal class AddMembersHandler(
    private val configuration: GroupConfiguration
) : (EimeMessage, EimeError?) -> Unit {

    override fun invoke(
        result: EimeMessage,
        error: EimeError?
    ) {
        // if there are errors, notify the listeners and stop
        if (error != null) {
            configuration.notifyListeners(callback = AddMembersErrorNotification(error))
            return
        }

        // extract the group from the notification message
        val chat = configuration.groupFromMessage(result) ?: run {
            // When the group is missing, the failure is only logged: no listener is notified, and
            // nothing is stored or sent.
            AdamLogger.e(
                configuration.javaClass.canonicalName,
                "Group not found ${result.arguments?.getString("identifier")}"
            )
            return
        }

        // extract the added members from message
        val addedMembers = Ref.ObjectRef<MutableList<ChatMember>>().apply {
            // The holder is shared with the subscription notification, which reads element only
            // when a listener invokes it.
            element = mutableListOf()
        }

        val membersArray = result.arguments.getArray("members")
        for (i in 0 until membersArray.length) {
            val memberId = membersArray.getString(i)
            // Unknown ids still become members through a dummy user, so every id in the array is
            // added; for example, three ids yield three MEMBER entries.
            val memberUser = configuration.userRepository.findUserById(memberId) ?: AdamChatMapper.createDummyUser(memberId)
            addedMembers.element.add(ChatMember(memberUser, MemberRole.MEMBER))
        }

        // create list with updated members
        val mergedMembersList = chat.members.toMutableList().apply {
            addAll(addedMembers.element)
        }

        // Update the chat instance
        val newChat = Chat.Builder
            .of(chat)
            .members(mergedMembersList)
            .build()
            .also { configuration.conversationRepository.chatStore(it, true) }

        // notify subscription & create "subscribed" event on the chat
        val userProfile = configuration.userRepository.findUserProfile()

        // The group argument is the chat as loaded, while the event itself carries newChat with
        // the merged member list.
        configuration.notifyListeners(
            group = chat,
            callback = AddMembersSubscriptionNotification(
                chat = newChat,
                chatMemberAdded = addedMembers,
                userProfile = userProfile
            )
        )

        addedMembers.element.forEach { chatMember ->
            val data = EimeMessageObject().apply {
                add("event_type", "subscribed")
                // Without a stored profile, user_id is omitted but the event is still saved.
                userProfile?.let { add("user_id", it.user.id) }
                add("subscribed_id", chatMember.user.id)
            }

            // One info message is saved per added member, against the chat as loaded rather than
            // newChat.
            configuration.saveInfoGroupMessage(chat, data)
        }

        // Subscribe members on server
        val sourceMessage = EimeMessage("SUBSCRIBE_GROUP_MEMBERS", domain = "chat").apply {
            arguments?.add("CHAT_ID", chat.identifier)
            arguments?.add(
                "members",
                EimeMessageArray().also { membersArray ->
                    addedMembers.element.forEach { member -> membersArray.add(member.user.id) }
                }
            )
        }

        // The request leaves only after local storage, listener notification and info messages are
        // done, so local state changes first.
        configuration.component.outPort("TL_OUTPUT").sendMessage(sourceMessage)
    }
}
