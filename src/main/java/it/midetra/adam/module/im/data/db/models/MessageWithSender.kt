/*
 * Room query result pairing a message with the user whose userId equals its senderId column.
 */
package it.midetra.adam.module.im.data.db.models

import androidx.room.Embedded
import androidx.room.Relation

data class MessageWithSender(
    @Embedded var message: MessageEntity,
    @Relation(
        entity = UserEntity::class,
        parentColumn = "senderId",
        entityColumn = "userId"
    )
    var sender: UserEntity
)
