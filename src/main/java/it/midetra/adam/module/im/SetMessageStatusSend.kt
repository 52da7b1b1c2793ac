/*
 * Marks the stored message with the first message's identifier as SEND unless it is already
 * DELIVERED. This way a DELIVERED status is never set back to SEND.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.data.repository.MessageRepository
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.runtime.EimeRuntime

internal object SetMessageStatusSend : (AdamWorkflowContext) -> Unit {
    override fun invoke(context: AdamWorkflowContext) {
        val androidContext = EimeRuntime.androidContext
        val previousMessage = MessageRepository(androidContext).getMessage(context.first.identifier)
        // A missing message gives a null status, which is not DELIVERED, so the status change is
        // still attempted.
        if (previousMessage?.status != MessageStatus.DELIVERED) {
            MessageRepository(androidContext)
                .changeMessageStatus(context.first.identifier, MessageStatus.SEND)
        }
    }
}
