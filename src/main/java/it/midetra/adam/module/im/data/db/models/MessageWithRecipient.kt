/*
 * Room query result pairing a message with the single user whose userId equals the message's
 * recipient column.
 */
package it.midetra.adam.module.im.data.db.models

import androidx.room.Embedded
import androidx.room.Relation

data class MessageWithRecipient(
    @Embedded var message: MessageEntity,
    @Relation(
        entity = UserEntity::class,
        parentColumn = "recipient",
        entityColumn = "userId"
    )
    var recipient: UserEntity
)
