/*
 * Models a chat whose state can't be changed from outside: the constructor and every property
 * setter are private, so new instances come from the nested Builder. The Builder keeps a mutable
 * working copy of each field with its own defaults, and build(title) copies all of them onto a
 * fresh Chat. Builder.of(chat) fills a Builder from an existing Chat, so a caller can change a few
 * fields and build an altered copy that keeps the same identifier. The members list is the only
 * source for the owner lookup and for findMember.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.AdamImage
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.domain.NotificationLevel
import it.midetra.eime.core.foundations.string.generateRandomID
import java.util.Date

open class Chat private constructor() {
    /**
     * Builder.build is the only shown caller of the private constructor, and it assigns every
     * lateinit property, so instances from it never hold these uninitialized.
     */
    lateinit var identifier: String
        private set

    lateinit var title: String
        private set

    var description: String? = null
        private set

    var image: AdamImage? = null
        private set

    lateinit var creationDate: Date
        private set

    var members: List<ChatMember> = listOf()
        private set

    var lastMessage: Message? = null
        private set

    var draftMessage: Message? = null
        private set

    var notificationLevel: NotificationLevel = NotificationLevel.SILENT
        private set

    var notReadMessageCount: Int = 0
        private set

    var isArchived: Boolean = false
        private set

    var isPinned: Boolean = false
        private set

    /**
     * This default of true is always overwritten by build, which copies the Builder's value, and
     * the Builder's default is false.
     */
    var isDeletable: Boolean = true
        private set

    var isPrivate: Boolean = false
        private set

    var canChat: Boolean = true
        private set

    var canBeArchived: Boolean = true
        private set

    var canBePinned: Boolean = true
        private set

    /**
     * Null means no tags were given; Builder.of and build pass the same HashSet instance along
     * instead of copying it.
     */
    var tags: HashSet<String>? = null
        private set

    /**
     * Filters all members with the OWNER role, so the result is a list that is empty when there is
     * no owner and can hold more than one.
     */
    val owner get() = members.filter { it.role == MemberRole.OWNER }

    /**
     * Linear scan by user id: the first matching member wins, and null comes back when none
     * matches.
     */
    fun findMember(id: String): ChatMember? {
        return members.firstOrNull { it.user.id == id }
    }

    class Builder {
        /**
         * Every new Builder draws a fresh random identifier; of() overwrites it so that copies
         * keep the source chat's identity.
         */
        private var _identifier: String = generateRandomID()
        /**
         * No setter assigns this; only of() fills it, so build() without a title works only on
         * builders seeded from an existing chat.
         */
        private var _title: String? = null
        private var _description: String? = null
        private var _imagePath: AdamImage? = null
        /**
         * Null here makes build stamp the current time.
         */
        private var _creationDate: Date? = null
        private var _members: List<ChatMember> = listOf()
        private var _lastMessage: Message? = null
        private var _draftMessage: Message? = null
        private var _notificationLevel: NotificationLevel = NotificationLevel.SILENT
        private var _notReadMessageCount: Int = 0
        private var _isArchived: Boolean = false
        private var _isPinned: Boolean = false
        private var _isDeletable: Boolean = false
        private var _isPrivate: Boolean = false
        private var _canChat: Boolean = true
        private var _canBeArchived: Boolean = true
        private var _canBePinned: Boolean = true
        private var _tag: HashSet<String>? = null

        fun identifier(value: String): Builder {
            _identifier = value
            return this
        }

        fun description(value: String): Builder {
            _description = value
            return this
        }

        fun image(value: AdamImage?): Builder {
            _imagePath = value
            return this
        }

        fun creationDate(value: Date): Builder {
            _creationDate = value
            return this
        }

        fun members(value: List<ChatMember>): Builder {
            _members = value
            return this
        }

        fun lastMessage(value: Message?): Builder {
            _lastMessage = value
            return this
        }

        fun draftMessage(value: Message): Builder {
            _draftMessage = value
            return this
        }

        fun notificationLevel(value: NotificationLevel): Builder {
            _notificationLevel = value
            return this
        }

        fun notReadMessageCount(value: Int): Builder {
            _notReadMessageCount = value
            return this
        }

        fun isArchived(value: Boolean): Builder {
            _isArchived = value
            return this
        }

        fun isPinned(value: Boolean): Builder {
            _isPinned = value
            return this
        }

        fun isDeletable(value: Boolean): Builder {
            _isDeletable = value
            return this
        }

        fun isPrivate(value: Boolean): Builder {
            _isPrivate = value
            return this
        }

        fun canChat(value: Boolean): Builder {
            _canChat = value
            return this
        }

        fun canBeArchived(value: Boolean): Builder {
            _canBeArchived = value
            return this
        }

        fun canBePinned(value: Boolean): Builder {
            _canBePinned = value
            return this
        }

        fun tag(tag: HashSet<String>?): Builder {
            _tag = tag
            return this
        }

        /**
         * Builder().build() throws IllegalArgumentException because _title is still null, while
         * Builder.of(chat).build() reuses chat.title.
         */
        fun build(): Chat {
            return build(_title ?: throw IllegalArgumentException())
        }

        /**
         * The title argument takes precedence over _title. Each call makes a new Chat, so repeated
         * builds from one builder give separate chats with the same identifier.
         */
        fun build(title: String): Chat {
            return Chat().apply {
                identifier = _identifier
                image = _imagePath
                this.title = title
                this.description = _description
                // Date() is evaluated on each build, so two builds from a builder without a
                // creation date get different timestamps.
                creationDate = _creationDate ?: Date()
                members = _members
                lastMessage = _lastMessage
                draftMessage = _draftMessage
                notificationLevel = _notificationLevel
                notReadMessageCount = _notReadMessageCount
                canChat = _canChat
                isDeletable = _isDeletable
                canBeArchived = _canBeArchived
                canBePinned = _canBePinned
                isArchived = _isArchived
                isPinned = _isPinned
                isPrivate = _isPrivate
                tags = _tag
            }
        }

        companion object {
            /**
             * Fields are copied by reference, so the members list and the tags HashSet are shared
             * with the source chat, and mutating that set through a copy also changes the
             * original.
             */
            fun of(chat: Chat): Builder {
                return Builder().apply {
                    _identifier = chat.identifier
                    _title = chat.title
                    _imagePath = chat.image
                    _description = chat.description
                    _creationDate = chat.creationDate
                    _members = chat.members
                    _lastMessage = chat.lastMessage
                    _draftMessage = chat.draftMessage
                    _notificationLevel = chat.notificationLevel
                    _notReadMessageCount = chat.notReadMessageCount
                    _canChat = chat.canChat
                    _isDeletable = chat.isDeletable
                    _canBeArchived = chat.canBeArchived
                    _canBePinned = chat.canBePinned
                    _isArchived = chat.isArchived
                    _isPinned = chat.isPinned
                    _isPrivate = chat.isPrivate
                    _tag = chat.tags
                }
            }
        }
    }
}
