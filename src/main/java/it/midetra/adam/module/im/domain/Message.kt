/*
 * Models one chat message; isMine is derived once, at construction, from its status.
 */
package it.midetra.adam.module.im.domain

data class Message(
    var id: String,
    var senderUser: User,
    var recipient: String,
    var conversationId: String,
    var payload: MessagePayloadModel,
    var date: Long,
    var type: MessageType,
    var status: MessageStatus,
    var action : String) {
    val isMine: Boolean

    init {
        // Only RECEIVED and RECEIVED_READ count as incoming, and later changes to status leave
        // isMine as it was.
        isMine = when (status) {
            MessageStatus.RECEIVED, MessageStatus.RECEIVED_READ -> false
            else -> true
        }
    }
}
