/*
 * Handles the host's reply to a group creation request. It maps the reply's source part to a Chat,
 * resolves the owner, adds the local profile as OWNER and stores the group. Each failure is passed
 * to listeners through one of the CreateMessage wrapper types and ends the handler: malformed
 * result, missing owner field, host error, missing profile or store error. On success it sends a
 * member subscription and a push request through the component's TL_OUTPUT port. It then notifies
 * listeners, saves a 'created' info message and updates the image path.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.data.repository.MessageRepository
import it.midetra.adam.module.im.data.repository.UserRepository
import it.midetra.adam.module.im.domain.ConversationType
import it.midetra.adam.module.im.domain.User
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageArray
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.runtime.EimeRuntime

import java.util.Locale

internal class CreateMessageSupportHandler(
    private val groupConfiguration: GroupConfiguration
) : (EimeMessage, EimeError?) -> Unit {

    override fun invoke(request: EimeMessage, error: EimeError?) {
        /**
         * Get the source part of the response
         */
        val sourceObj = groupConfiguration.getSource(request)

        /**
         * Create an AdamChatMapper instance
         */
        val mapper =
            AdamChatMapper(
                UserRepository(EimeRuntime.androidContext),
                MessageRepository(EimeRuntime.androidContext)
            )

        /**
         * Get the Chat instance from the Host response
         */
        val hostGroup = mapper.fromMessage(sourceObj as EimeMessageObject) ?: run {
            /**
             * Notify the group creation error
             */
            groupConfiguration.notifyListeners { CreateMessageMalformedResultError(it) }
            // Returning here skips the owner check and the host error check. A malformed reply is
            // therefore reported only as GRP_ERR_005, even if the host also sent an error.
            return
        }

        /**
         * Get the 'owner' part from the source
         */
        val ownerId = sourceObj.arguments?.getString("owner", true) ?: run {
            /**
             * Notify the Owner missing error
             */
            groupConfiguration.notifyListeners { CreateMessageMissingOwnerError(it) }
            return
        }

        /**
         * Find in the local database the owner of the group
         */
        val owner = groupConfiguration.userRepository.findUserById(ownerId) ?: User(
            ownerId, ownerId, "", ownerId, null, "", 0,
            false, false, true, 0, User.UserAvailability.AVAILABLE, User.UserChatState.INACTIVE
        )

        /**
         * Notify the group creation error
         */
        error?.let {
            // A host error is reported only after the reply has parsed and has an owner. It is
            // tied to hostGroup, and nothing is stored.
            groupConfiguration.notifyListeners(hostGroup, CreateMessageGroupErrorNotice(hostGroup, it))
            return
        }

        val profile = groupConfiguration.userRepository.findUserProfile() ?: run {
            /**
             * Notify the profile missing error
             */
            groupConfiguration.notifyListeners(hostGroup, CreateMessageProfileNotFoundError(error))
            return
        }

        /**
         * Create a list of members with the current user as owner
         */
        val clientMembers = mutableListOf<ChatMember>()
        clientMembers.addAll(hostGroup.members)
        // The local profile joins the host's member list as OWNER. For example, host members [a,
        // b] become [a, b, profile].
        clientMembers.add(ChatMember(profile.user, MemberRole.OWNER))

        /**
         * Create a Chat instance with the updated members list
         */
        val groupWithMember = Chat.Builder.of(hostGroup).members(clientMembers).build()

        /**
         * Store the data into the database
         */
        groupConfiguration.userRepository.insertUser(owner)
        // The owner is inserted before the chat is stored. It may be a placeholder built from
        // ownerId when it is not found locally. A later store failure does not undo this insert.
        val result =
            groupConfiguration.conversationRepository.chatStore(groupWithMember, true)

        /**
         * Notify the store error
         */
        result.error?.let {
            groupConfiguration.notifyListeners(
                groupWithMember,
                CreateMessageChatStoreError(groupWithMember, result)
            )
            // Returning on a store error means no subscription, push, creation event or info
            // message is sent.
            return
        }

        // Asks the transport to subscribe every member id, including the local profile, e.g.
        // CHAT_ID plus members [a, b, profile]. If arguments is null, the message is still sent
        // without them.
        val message = EimeMessage("SUBSCRIBE_GROUP_MEMBERS", null, null, "chat")
        message.arguments?.apply {
            add("CHAT_ID", groupWithMember.identifier)
            val array = EimeMessageArray()
            groupWithMember.members
                .map { it.user.id }
                .forEach { array.add(it) }
            add("members", array)
        }
        val port = groupConfiguration.component.outPort("TL_OUTPUT")
        port.sendMessage(message)

        /**
         * Push data creation
         */
        val notificationData =
            EimeMessageObject().apply {
                add("name", groupWithMember.title)
                add("title", groupWithMember.title)
                // The push body names the local profile user, who created the group.
                add("body", "${profile.user.name} ti ha aggiunto.")
            }
        val pushPort = groupConfiguration.component.outPort("TL_OUTPUT")
        val items = EimeMessage("SEND_PUSH", groupWithMember.identifier, profile.user.id, "chat")
        items.arguments?.add("notificationData", notificationData)
        // event_type goes into the arguments. chat_type goes on the message object itself and is
        // lowercased with Locale.ROOT, so the text does not depend on the device locale.
        items.arguments?.add("event_type", "group_created")
        (items as EimeMessageObject).add("chat_type", ConversationType.GROUP.toString().lowercase(Locale.ROOT))

        pushPort.sendMessage(items)

        /**
         * Notify the Group creation event
         */
        groupConfiguration.notifyListeners { CreateMessageCreationEvent(groupWithMember, owner)(it) }

        // The info message records the local profile user as creator, while the listener event
        // above gets the resolved owner.
        val creationEvent =
            EimeMessageObject().apply {
                add("event_type", "created")
                add("user_id", profile.user.id)
            }
        groupConfiguration.saveInfoGroupMessage(groupWithMember, creationEvent)

        /**
         * Update the group image path
         */
        val image = groupWithMember.image
        image?.let {
            // Requires image.path to be non-null whenever an image is set; a null path throws at
            // the !! operator.
            groupConfiguration.changeImagePath(groupWithMember.identifier, image.path!!)
        }
    }
}
