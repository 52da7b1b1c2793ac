/*
 * Stores an incoming chat-state notification. The CHAT_STATE argument is saved for the user named
 * by the message's recipient.
 */
package it.midetra.adam.module.im.handler

import it.midetra.adam.module.im.data.repository.UserRepository
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.foundations.execution.EimeFutureHandler
import it.midetra.eime.core.foundations.execution.EimeHandlerContext
import it.midetra.eime.core.runtime.EimeRuntime

internal class ChatStateHandler : EimeFutureHandler() {

    override fun canHandle(element: EimeMessage): Boolean {
        return element.verb == "RECV" && element.subject == "CHAT_STATE"
    }

    override fun onHandle(element: EimeHandlerContext) {
        val applicationContext = EimeRuntime.androidContext
        // A missing argument skips the write. The string is passed to the repository unchanged and
        // is not checked against User.UserChatState.
        element.message.arguments?.getString("CHAT_STATE")?.let {
            UserRepository(applicationContext).setChatState(element.message.recipient, it)
        }
        success()
    }
}
