/*
 * Workflow step that saves the incoming message through a MessageRepository built on the Android
 * context. Before saving, it records in the context data as IS_MINE whether the stored user
 * profile sent the message. The save callback records the chat id as CHAT_ID.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.data.repository.MessageRepository
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.logging.AdamLogger

internal class SaveReceivedMessage constructor(private val component: ImComponent) : Function1<AdamWorkflowContext, Unit> {
    override fun invoke(it: AdamWorkflowContext) {
        AdamLogger.i("Imcomponent", "MESSAGE_RECEIVED")
        var context = EimeRuntime.getAndroidContext()

        // The not-null assertion throws if no user profile has been stored yet, as
        // ConfigureCurrentUser would do.
        var isMine = it.first.sender == component.userRepository.findUserProfile()!!.user.id

        it.data.add("IS_MINE", isMine)
        // save the received message and keep the chat id it was stored under
        MessageRepository(context).saveMessage(it.first, isMine) { chatId ->
            it.data.add("CHAT_ID", chatId)
        }

    }
}
