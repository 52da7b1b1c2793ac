/*
 * Describes a chat contact with profile fields, flags and an ordering priority, where only id,
 * availability and chatState can be reassigned.
 */
package it.midetra.adam.module.im.domain

data class User(var id: String,
                val name: String,
                val status: String,
                val nickname: String,
                val image: AdamImage?,
                val thumbnail: String,
                val lastAccess: Long,
                val isBlocked: Boolean,
                val isBuddy: Boolean,
                val isVisible: Boolean,
                val orderPriority: Int,
                var availability: UserAvailability,
                var chatState: UserChatState) {
    enum class UserAvailability {
        AVAILABLE, UNAVAILABLE
    }

    /**
     * Chat activity states, such as composing or paused, held in the mutable chatState field.
     */
    enum class UserChatState {
        ACTIVE, COMPOSING, PAUSED, INACTIVE, GONE, STARTED
    }
}
