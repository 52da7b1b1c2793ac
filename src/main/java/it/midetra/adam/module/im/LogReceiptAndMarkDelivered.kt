/*
 * Handles a message receipt by logging it. When the stored message with the first message's
 * identifier was sent by the user of the local profile, it also sets that message's status to
 * DELIVERED. Each repository call builds a new repository on the runtime's Android context.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.data.repository.MessageRepository
import it.midetra.adam.module.im.data.repository.UserRepository
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.logging.AdamLogger

internal object LogReceiptAndMarkDelivered : (AdamWorkflowContext) -> Unit {
    override fun invoke(context: AdamWorkflowContext) {
        AdamLogger.i("Imcomponent", "MESSAGE_RECEIPT")
        val androidContext = EimeRuntime.androidContext
        val previousMessage = MessageRepository(androidContext).getMessageById(context.first.identifier)
        // An unknown identifier skips the status change but still reaches the final log line.
        if (previousMessage != null) {
            val user = UserRepository(androidContext).findUserById(previousMessage.senderId)
            val userId = UserRepository(androidContext).findUserProfile()?.user?.id
            // Only the sender's own messages are marked as delivered
            if (userId.equals(user?.id, false)) {
                AdamLogger.i(
                    context::class.simpleName,
                    "MESSAGE_RECEIPT Message messageid -> " + context.first.identifier
                )
                MessageRepository(androidContext)
                    .changeMessageStatus(
                        context.first.identifier,
                        MessageStatus.DELIVERED
                    )
            }
        }
        // The logged id comes from the first message's message_id argument, not from its
        // identifier.
        AdamLogger.i(
            "Imcomponent - MESSAGE_RECEIPT",
            "verb -> MESSAGE_STATE_CHANGE --- STATUS-> DELIVERED --- messageId-> " +
                    context.first.arguments?.getString("message_id", true)
        )
    }

}
