/*
 * Builds a MESSAGE_RECEIVED message for the IM domain from the incoming message in the workflow
 * context, passing its recipient before its sender along with its subject. It copies ACTION and
 * all incoming arguments with a resolved CHAT_ID, drops MESSAGE_ID, adds the chat type and, for
 * the user's own messages, a SENT status. It then stores the message in the context data under
 * message_received and returns it.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.services.logging.AdamLogger

import java.util.Locale

internal class BuildMessageReceived constructor(private val component: ImComponent) : Function1<AdamWorkflowContext, EimeMessage> {
    override fun invoke(it: AdamWorkflowContext): EimeMessage {

        val sender = it.first.sender
        val recipient = it.first.recipient
        val subject = it.first.subject

        val message = EimeMessage("MESSAGE_RECEIVED", recipient, sender, "IM", subject)

        with(component){
            if (it.first.has("ACTION")) {
                message.remove("ACTION")

                message.arguments?.add("ACTION", it.first.getString("ACTION"))
            }

            with(it.first.arguments) {
                // The old CHAT_ID is removed so the resolved value replaces it; this changes the
                // incoming message's own arguments.
                remove("CHAT_ID")
                // the chat id falls back from the thread to the recipient, then to the sender
                val chatId = it.first.getString("thread", true) ?: it.first.recipient
                ?: it.first.sender

                add("CHAT_ID", chatId)
                // An existing CHAT_ID in the context data, such as one set by SaveReceivedMessage,
                // is kept, so the chat type below may use a different id than the argument.
                if (!it.data.has("CHAT_ID")) {
                    it.data.add("CHAT_ID", chatId)
                }
                message.arguments.addAll(this)
            }


            if (message.arguments.has("MESSAGE_ID"))
                message.arguments.remove("MESSAGE_ID")

            message.add("chat_type",component.conversationRepository.chatType(it.data.getString("CHAT_ID")).value.lowercase(Locale.ROOT))

            if (it.data.hasValue("IS_MINE", true)) {
                message.arguments?.add("STATUS", "SENT")
            }

            addMessageField(it.first, message.arguments)
            it.data.add("message_received", message)
            AdamLogger.i("Imcomponent - MESSAGE_RECEIVED", "messageId-> ${message.identifier}")
        }

        return message
    }
}
