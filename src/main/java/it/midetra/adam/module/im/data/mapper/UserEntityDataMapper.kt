/*
 * Converts user rows to domain User objects and back, and combines a profile row with its user row
 * into a UserProfile. Availability and chat state are kept as strings on the row and parsed back
 * with enum valueOf, so a stored value that matches no constant throws on read. Null inputs give
 * null results, and the list conversion drops them.
 */
package it.midetra.adam.module.im.data.mapper

import it.midetra.adam.module.im.data.db.models.UserEntity
import it.midetra.adam.module.im.data.db.models.UserProfileAndUser
import it.midetra.adam.module.im.data.db.models.UserProfileEntity
import it.midetra.adam.module.im.domain.User
import it.midetra.adam.module.im.domain.UserProfile

class UserEntityDataMapper {
    companion object {
        /**
         * Keeps input order and size, since every element is a non-null entity and each converts
         * to a non-null User.
         */
        fun transform(userEntityList: List<UserEntity>): List<User> {
            val userList = mutableListOf<User>()
            for (userEntity in userEntityList) {
                val conversation: User? = transform(userEntity)
                if (conversation != null) {
                    userList.add(conversation)
                }
            }
            return userList
        }

        fun transform(userEntity: UserEntity?): User? {
            var user: User? = null
            if (userEntity != null) {
                // valueOf throws IllegalArgumentException when the stored availability or
                // chatState string names no constant of its enum.
                user = User(
                    id = userEntity.userId,
                    name = userEntity.name,
                    status = userEntity.status,
                    nickname = userEntity.nickname,
                    image = userEntity.image,
                    thumbnail = userEntity.thumbnail,
                    lastAccess = userEntity.lastAccess,
                    isBlocked = userEntity.isBlocked,
                    isBuddy = userEntity.isBuddy,
                    isVisible = userEntity.isVisible,
                    orderPriority = userEntity.orderPriority,
                    availability = User.UserAvailability.valueOf(userEntity.availability),
                    chatState = User.UserChatState.valueOf(userEntity.chatState)
                )
            }
            return user
        }

        /**
         * The two enums are stored in their string forms, which transform(UserEntity?) parses back
         * with valueOf.
         */
        fun transform(user: User): UserEntity {
            return UserEntity(
                userId = user.id,
                name = user.name,
                status = user.status,
                nickname = user.nickname,
                image = user.image,
                thumbnail = user.thumbnail,
                lastAccess = user.lastAccess,
                isBlocked = user.isBlocked,
                isBuddy = user.isBuddy,
                isVisible = user.isVisible,
                orderPriority = user.orderPriority,
                availability = user.availability.toString(),
                chatState = user.chatState.toString()
            )
        }

        /**
         * Yields null when the pair itself is null or its user row converts to null; otherwise the
         * profile keeps its own id and registration date and wraps the converted user.
         */
        fun transform(userProfileAndUser: UserProfileAndUser?): UserProfile? {
            val user = transform(userProfileAndUser?.userEntity)
            if (user != null) {
                return userProfileAndUser?.let {
                    UserProfile(
                        id = userProfileAndUser.userProfileEntity.userProfileId,
                        user = user,
                        registrationDate = userProfileAndUser.userProfileEntity.registrationDate
                    )
                }
            }
            return null
        }


        /**
         * Keeps only the user's id from the wrapped User, so the user's other fields must be saved
         * through transform(User) to survive a round trip.
         */
        fun transform(userProfile: UserProfile): UserProfileEntity {
            return UserProfileEntity(
                userProfileId = userProfile.id,
                userId = userProfile.user.id,
                registrationDate = userProfile.registrationDate
            )
        }
    }
}
