package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.User
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.services.logging.AdamLogger
import kotlin.jvm.internal.Ref

/**
 * Event callback fired when member affiliation changes.
 *
 * @property configuration the [GroupConfiguration] this callback is applied on.
 */
internal class AffiliationChangeHandler(
    private val configuration: GroupConfiguration
) : (EimeMessage, EimeError?) -> Unit {

    override fun invoke(message: EimeMessage, error: EimeError?) {
        // Group and affiliated members come from the source message, not from the incoming message
        // itself.
        val sourceMessage = configuration.getSource(message)

        // checking preconditions
        val chat = configuration.groupFromMessage(sourceMessage) ?: run {
            AdamLogger.e(
                configuration.javaClass.canonicalName,
                "Group not found ${message.arguments?.getString("identifier")}"
            )
            return
        }

        // merging current chat members and affiliated members
        // previous members, merged with affiliated ones, list
        val mergedMembers: MutableList<ChatMember> = chat.members.toMutableList()
        // MEMBER or OWNER adds a member, NONE removes one, and any other role is ignored.
        val affiliatedMembers = configuration.getMembersFromMessage(sourceMessage)
        val chatBuilder = Chat.Builder.of(chat)

        // The local profile decides whether this user is the one added or removed, so nothing is
        // processed without it.
        val userProfile = configuration.userRepository.findUserProfile() ?: run {
            AdamLogger.e(
                configuration.javaClass.canonicalName,
                "userProfile not found"
            )
            return
        }

        // Presence is checked against the chat as loaded, so earlier entries in this loop do not
        // change it.
        for (affMember in affiliatedMembers) {
            // have he/she already been added?
            val presentMember = chat.findMember(affMember.user.id)

            // local owner user
            val owner = Ref.ObjectRef<User>()

            // what we do depends upon the affiliation
            when (affMember.role) {
                // A new member sets canChat true and isDeletable false on the chat. A present
                // member with a different role gets a ChatMember holding the new role.
                MemberRole.MEMBER, MemberRole.OWNER -> {
                    if (presentMember == null) {
                        // creating new member
                        val newMember = when {
                            affMember.user.id != userProfile.user.id -> {
                                // if i'm not the added member, I don't have his profile info
                                // so, I find him on DB or create a 'dummy user'
                                val foundUser = configuration.userRepository.findUserById(affMember.user.id)
                                    ?: AdamChatMapper.createDummyUser(affMember.user.id)

                                ChatMember(foundUser, affMember.role)
                            }
                            else -> {
                                // if I'm the newly subscribed user, I have the info about my profile
                                ChatMember(userProfile.user, affMember.role)
                            }
                        }.also { mergedMembers.add(it) }

                        // updating member-specific values of this chat instance
                        chatBuilder.canChat(true)
                        chatBuilder.isDeletable(false)

                        val affChatMember = listOf(newMember)

                        // Only the first owner is used, and owner stays unset when the chat has
                        // none.
                        if (chat.owner.isNotEmpty()) owner.element = chat.owner[0].user

                        // notifying newly subscribed
                        configuration.notifyListeners(
                            group = chat,
                            callback = AffiliationSubscriptionNotification(
                                group = chat,
                                chatMembers = affChatMember,
                                ownerUser = owner
                            )
                        )

                        // create `subscribed` event on the chat if the new member isn't the owner
                        if (owner.element != null && newMember.user.id != owner.element!!.id) {
                            // Written only when an owner is known and the new member is not that
                            // owner; user_id is the chat owner.
                            val data = EimeMessageObject().apply {
                                add("event_type", "subscribed")
                                add("user_id", owner.element!!.id)
                                add("subscribed_id", newMember.user.id)
                            }

                            configuration.saveInfoGroupMessage(chat, data)
                        }
                    } else if (affMember.role != presentMember.role) {
                        mergedMembers.remove(presentMember)
                        mergedMembers.add(ChatMember(presentMember.user, affMember.role))
                    }
                }
                MemberRole.NONE -> {
                    // A NONE role for someone not in the chat is ignored.
                    if (presentMember != null) {
                        // removing member(s)
                        mergedMembers.remove(presentMember)

                        // if I was the removed member
                        if (affMember.user.id == userProfile.user.id) {
                            // updating member specific values of this chat
                            chatBuilder.canChat(false)
                            // Only removing the local user turns chatting off and makes the chat
                            // deletable.
                            chatBuilder.isDeletable(true)
                        }

                        val oldAffiliatedMember = listOf(presentMember)

                        if (chat.owner.isNotEmpty()) owner.element = chat.owner[0].user

                        // notify unsubscription
                        configuration.notifyListeners(
                            group = chat,
                            callback = AffiliationUnsubscriptionNotification(
                                group = chat,
                                chatMembers = oldAffiliatedMember,
                                ownerUser = owner
                            )
                        )

                        // create "unsubscribed" event on the chat
                        val data = EimeMessageObject()

                        // Unlike the subscribed event, this is saved even without an owner, and
                        // user_id is then left out.
                        data.add("event_type", "unsubscribed")
                        if (owner.element != null) {
                            data.add("user_id", owner.element!!.id)
                        }
                        data.add("subscribed_id", presentMember.user.id)

                        configuration.saveInfoGroupMessage(chat, data)
                    }
                }
                else -> Unit
            }

            // create updated chat
            val updatedChat = chatBuilder
                .members(mergedMembers)
                .lastMessage(null)
                .build()

            // Stored after each affiliated member, so the store holds the chat with every change
            // merged so far; lastMessage is cleared each time.
            configuration.conversationRepository.chatStore(updatedChat, true)
        }
    }
}
