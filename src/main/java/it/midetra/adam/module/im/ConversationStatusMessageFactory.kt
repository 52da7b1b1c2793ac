/*
 * Builds the CONVERSATION_STATUS_CHANGED reply to the workflow's first message, with status "OK"
 * and that message's sender, recipient and identifier. If the workflow data holds a CHAT_ID, the
 * conversation and its users are loaded and transformConversation's output is appended to the
 * reply's arguments. Otherwise the reply carries no conversation data.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

class ConversationStatusMessageFactory(private val imComponent: ImComponent) :
    (AdamWorkflowContext) -> EimeMessage {
  override operator fun invoke(context: AdamWorkflowContext): EimeMessage {

    val chatId: String? = if (context.data.has("CHAT_ID")) {
      context.data.getString("CHAT_ID")
    } else {
      null
    }
    val requestMessage = context.first

    val message =
        imComponent.createEimeMessage(
            "CONVERSATION_STATUS_CHANGED",
            "OK",
            requestMessage.sender,
            requestMessage.recipient,
            requestMessage.identifier,
        )

    imComponent.apply {
      if (chatId != null) {
        val conversationWithUsers = conversationRepository.getConversationWithUsersDirect(chatId)
        // A missing conversation or a null transform result leaves the arguments unchanged and
        // does not fail.
        conversationWithUsers?.let {
          val conversationObject = transformConversation(it.conversation, it.users)
          conversationObject?.let { conversation -> message.arguments.addAll(conversation) }
        }
      }
    }

    return message
  }
}
