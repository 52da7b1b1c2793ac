/*
 * Converts chats to and from EIME key/value message objects. fromMessage reads fields from the
 * message's "arguments" object and fills a Chat.Builder. It resolves member user ids through
 * userRepository and message ids through messagesRepository. toMessageObject goes the other way:
 * it writes members as an array of id/role objects and messages as their ids. Both directions
 * share the key constants in the companion object.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.data.repository.MessageRepository
import it.midetra.adam.module.im.data.repository.UserRepository
import it.midetra.adam.module.im.domain.AdamImage
import it.midetra.adam.module.im.domain.NotificationLevel
import it.midetra.adam.module.im.domain.User
import it.midetra.eime.core.component.AdamMessageObjectMapper
import it.midetra.eime.core.component.EimeMessageArray
import it.midetra.eime.core.component.EimeMessageObject
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/**
 * Both repositories are used only when decoding. Encoding needs nothing beyond the Chat itself.
 */
class AdamChatMapper(
    val userRepository: UserRepository,
    val messagesRepository: MessageRepository,
) : AdamMessageObjectMapper<Chat> {

    /**
     * These are the wire keys for both directions, so renaming one changes both what is written
     * and what is read. The image's "path" key is written as a literal instead.
     */
    companion object {
        val IDENTIFIER = "identifier"
        val TITLE = "title"
        val CREATION_DATE = "creationDate"
        val DESCRIPTION = "description"
        val IMAGE = "image"
        val IMAGE_URL = "url"
        val MEMBERS = "members"
        val MEMBER_USER = "user_id"
        val MEMBER_ROLE = "affiliation"
        val LAST_MESSAGE = "lastMessage"
        val DRAFT_MESSAGE = "draftMessage"
        val NOTIFICATION_LEVEL = "notificationLevel"
        val NOT_READ_MESSAGES_COUNT = "notReadMessagesCount"
        val CAN_CHAT = "canChat"
        val IS_DELETABLE = "isDeletable"
        val CAN_BE_ARCHIVED = "canBeArchived"
        val CAN_BE_PINNED = "canBePinned"
        val IS_ARCHIVED = "isArchived"
        val IS_PINNED = "isPinned"
        val IS_PRIVATE = "isPrivate"

        /**
         * Builds a placeholder for a user id the repository does not know. The id fills the id and
         * two other string fields, and every other field gets a fixed default.
         */
        fun createDummyUser(userId: String): User {
            return User(userId, userId, "", userId, null, "", 0L, false, false, true,
                0, User.UserAvailability.AVAILABLE, User.UserChatState.INACTIVE)
        }
    }

    /**
     * Decodes each array element into one ChatMember, in order. The role stays MEMBER unless an
     * "affiliation" key is present. When there is no "user_id" key, the reference is never set, so
     * get() hands null to ChatMember.
     */
    fun membersFromEimeMessageArray(array: EimeMessageArray): List<ChatMember> {
        val toReturn = mutableListOf<ChatMember>()
        for (i in 0 until array.length) {
            val member = array.getObject(i)
            var role = MemberRole.MEMBER
            var userAtomicReference = AtomicReference<User>()
            if (member.has(MEMBER_ROLE)) {
                // The value must be a String, or the cast throws ClassCastException.
                // MemberRole.fromValue decides how unknown strings are handled.
                role = MemberRole.fromValue(member[MEMBER_ROLE] as String)
            }
            if (member.has(MEMBER_USER)){
                val userId = member[MEMBER_USER] as String
                userAtomicReference.set(userRepository.findUserById(userId))
                // The fallback keeps a member whose user is missing locally in the list, instead
                // of dropping it.
                if (userAtomicReference.get() == null) {
                    userAtomicReference.set(createDummyUser(userId))
                }
            }
            toReturn.add(ChatMember(userAtomicReference.get(), role))
        }
        return toReturn
    }

    /**
     * Encodes each member as an object holding "user_id" and "affiliation". The role is written
     * with toString(), and membersFromEimeMessageArray reads it back with MemberRole.fromValue, so
     * those two must agree.
     */
    fun membersToEimeMessageArray(members: List<ChatMember>): EimeMessageArray {
        val array = EimeMessageArray()
        members.forEach {
            val arg = EimeMessageObject()
            arg.add(MEMBER_USER, it.user.id)
            arg.add(MEMBER_ROLE, it.role.toString())
            array.add(arg)
        }
        return array
    }

    /**
     * Throws IllegalArgumentException if the message is null or lacks "arguments", identifier or
     * title. Every other field is set only when its key is present, so absent keys leave the
     * builder's defaults in place.
     */
    override fun fromMessage(message: EimeMessageObject?): Chat {
        if (message == null) {
            throw IllegalArgumentException()
        }
        if (!message.has("arguments")) {
            throw IllegalArgumentException()
        }
        val arguments = message.getObject("arguments")
        if (!arguments.has(IDENTIFIER)) {
            throw IllegalArgumentException()
        }
        if (!arguments.has(TITLE)) {
            throw IllegalArgumentException()
        }
        val builder = Chat.Builder()

        builder.identifier(arguments.getString(IDENTIFIER))

        // The image may be a nested object carrying "url" and "path", or a bare string. A bare
        // string is taken as the path, with no url.
        if (arguments.has(IMAGE)) {
            val image = arguments[IMAGE]
            if (image is EimeMessageObject) {
                builder.image(AdamImage(
                    image[IMAGE_URL] as String?,
                    image["path"] as String?
                ))
            } else {
                builder.image(AdamImage(
                    null,
                    image as String
                ))
            }
        }
        if (arguments.has(DESCRIPTION)) {
            builder.description(arguments[DESCRIPTION] as String)
        }
        if (arguments.has(CREATION_DATE)) {
            // Expects epoch milliseconds boxed as a Long. A value stored as Int would fail this
            // cast.
            builder.creationDate(Date(arguments[CREATION_DATE] as Long))
        }
        if (arguments.has(MEMBERS)) {
            builder.members(membersFromEimeMessageArray(arguments[MEMBERS] as EimeMessageArray))
        }
        // Only the message id travels in the message. An id that getMessage cannot find is skipped
        // silently, and lastMessage stays unset.
        if (arguments.has(LAST_MESSAGE)) {
            val lastMessage = messagesRepository.getMessage(arguments[LAST_MESSAGE] as String)
            if (lastMessage != null) {
                builder.lastMessage(lastMessage)
            }
        }
        if (arguments.has(DRAFT_MESSAGE)) {
            val draftMessage = messagesRepository.getMessage(arguments[DRAFT_MESSAGE] as String)
            if (draftMessage != null) {
                builder.draftMessage(draftMessage)
            }
        }
        if (arguments.has(NOTIFICATION_LEVEL)) {
            // valueOf needs the exact constant name, which matches the .name written by
            // toMessageObject. An unknown name throws IllegalArgumentException.
            builder.notificationLevel(NotificationLevel.valueOf(arguments[NOTIFICATION_LEVEL] as String))
        }
        if (arguments.has(NOT_READ_MESSAGES_COUNT)) {
            // The cast requires an Int. A Long would throw ClassCastException, and the same
            // strictness applies to the Boolean casts below.
            builder.notReadMessageCount(arguments[NOT_READ_MESSAGES_COUNT] as Int)
        }
        if (arguments.has(CAN_CHAT)) {
            builder.canChat(arguments[CAN_CHAT] as Boolean)
        }
        if (arguments.has(IS_DELETABLE)) {
            builder.isDeletable(arguments[IS_DELETABLE] as Boolean)
        }
        if (arguments.has(CAN_BE_ARCHIVED)) {
            builder.canBeArchived(arguments[CAN_BE_ARCHIVED] as Boolean)
        }
        if (arguments.has(CAN_BE_PINNED)) {
            builder.canBePinned(arguments[CAN_BE_PINNED] as Boolean)
        }
        if (arguments.has(IS_ARCHIVED)) {
            builder.isArchived(arguments[IS_ARCHIVED] as Boolean)
        }
        if (arguments.has(IS_PINNED)) {
            builder.isPinned(arguments[IS_PINNED] as Boolean)
        }
        if (arguments.has(IS_PRIVATE)) {
            builder.isPrivate(arguments[IS_PRIVATE] as Boolean)
        }

        return builder.build(arguments.getString(TITLE))
    }

    /**
     * Puts the keys directly on the returned object, with no "arguments" wrapper. Nullable fields
     * are left out when null.
     */
    override fun toMessageObject(chat: Chat): EimeMessageObject {
        val toReturn = EimeMessageObject()
        chat.let {
            if (it.identifier != null) {
                toReturn.add(IDENTIFIER, it.identifier)
            }
            if (it.title != null) {
                toReturn.add(TITLE, it.title)
            }
            if (it.creationDate != null) {
                toReturn.add(CREATION_DATE, it.creationDate.time)
            }
            if (it.description != null) {
                toReturn.add(DESCRIPTION, it.description)
            }
            if (it.image != null) {
                val imageObject = EimeMessageObject()
                // Path and url are each added only when non-null, so the nested object can be
                // empty. fromMessage then reads both as null.
                if (it.image!!.path != null){
                    imageObject.add("path",it.image!!.path)
                }
                if (it.image!!.url != null){
                    imageObject.add("url",it.image!!.url)
                }

                toReturn.add(IMAGE, imageObject)
            }
            if (it.members != null) {
                toReturn.add(MEMBERS, membersToEimeMessageArray(it.members))
            }
            if (it.lastMessage != null) {
                toReturn.add(LAST_MESSAGE, it.lastMessage!!.id)
            }
            if (it.draftMessage != null) {
                toReturn.add(DRAFT_MESSAGE, it.draftMessage!!.id)
            }
            // The level, count and flags are written unconditionally, unlike the nullable fields
            // above.
            toReturn.add(NOTIFICATION_LEVEL, it.notificationLevel.name)
            toReturn.add(NOT_READ_MESSAGES_COUNT, it.notReadMessageCount)
            toReturn.add(CAN_CHAT, it.canChat)
            toReturn.add(IS_DELETABLE, it.isDeletable)
            toReturn.add(CAN_BE_ARCHIVED, it.canBeArchived)
            toReturn.add(CAN_BE_PINNED, it.canBePinned)
            toReturn.add(IS_ARCHIVED, it.isArchived)
            toReturn.add(IS_PINNED, it.isPinned)
            toReturn.add(IS_PRIVATE, it.isPrivate)
        }
        return toReturn
    }
}
