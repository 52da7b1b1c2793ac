/*
 * Handles a chat message receipt in a workflow. It waits for a RECV chat MESSAGE_RECEIPT message
 * and marks the stored message DELIVERED when the local user sent it. It then sends a
 * MESSAGE_STATE_CHANGE on the OUTPUT port and notifies the component that the conversation status
 * changed. The exec, send, notify and success steps are set up on the await block in that order.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.data.repository.MessageRepository
import it.midetra.adam.module.im.data.repository.UserRepository
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.Workflow
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.logging.AdamLogger
import unnamed.toEimeMessage

internal class AwaitMessageReceipt(private val component: ImComponent) : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        // The predicate ignores ctx and matches only on verb, domain and subject.
        builder.await({ msg, ctx -> (msg.verb == "RECV") && (msg.domain == "chat") && (msg.subject == "MESSAGE_RECEIPT") }) {
            it.exec {
                AdamLogger.i("Imcomponent","MESSAGE_RECEIPT")
                // This identifier comes from the embedded message_received object and is used only
                // for logging, while the repository lookup below uses the identifier of it.first.
                val receivedMessageId = it.data.getObject("message_received").toEimeMessage().identifier
                val context = EimeRuntime.androidContext
                val messageId = it.first.identifier
                val messages = MessageRepository(context).getMessageById(messageId)
                if(messages != null) {
                    val senderId = UserRepository(context).findUserById(messages.senderId)
                    val userProfile = UserRepository(context).findUserProfile()
                    val userId = userProfile?.user?.id
                    // When the profile's user id and the sender lookup are both null, this
                    // equality still holds.
                    if(userId == senderId?.id) {
                        AdamLogger.i(this::class.simpleName, "MESSAGE_RECEIPT Message messageid -> $messageId")
                        MessageRepository(context).changeMessageStatus(
                                messageId,
                                MessageStatus.DELIVERED
                        )
                    }
                }
                // Logs DELIVERED even when no stored message was found or another user sent it.
                AdamLogger.i("Imcomponent - MESSAGE_RECEIPT", "verb -> MESSAGE_STATE_CHANGE --- STATUS-> DELIVERED --- messageId-> $receivedMessageId")
            }

            // The outgoing message copies sender and recipient from it.first and takes its id from
            // message_received, not from the id used for the status change.
            it.send(
                port = "OUTPUT",
                payload = {
                    val messageId = it.data.getObject("message_received").toEimeMessage().identifier
                    val reqMessage = it.first
                    val response =  component.createEimeMessage(
                            "MESSAGE_STATE_CHANGE",
                            "OK",
                            reqMessage.sender,
                            reqMessage.recipient,
                            messageId
                    )
                    response.arguments.add("STATUS", "DELIVERED")
                    response
                },
                result = {}
            )
            // Comes after the send is set up and before success completes the await.
            component.sendConversationStatusChanged(it)
            it.success()
        }
    }
}
