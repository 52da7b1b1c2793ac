/*
 * Overwrites a stored message's payload with the one carried in the first workflow message's
 * arguments, then reads that message back and logs its payload.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.data.repository.MessageRepository
import it.midetra.adam.module.im.helper.ExtensionMethod
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.logging.AdamLogger
import unnamed.toJSONString

internal object StartupUpdateMessage: (AdamWorkflowContext) -> Unit {

    override fun invoke(context: AdamWorkflowContext) {
        // The !! throws when the first message has no arguments.
        val args = context.first.arguments!!
        val messageId = args.getString("messageId")
        val payload = args.getObject("payload").toJSONString()
        AdamLogger.i("UPDATE_MESSAGE", "*** messageId ${messageId} *** $payload")
        MessageRepository(EimeRuntime.androidContext).updatePayloadMessage(messageId, payload)
        // A second repository instance does the read-back; a null result just skips the
        // confirmation log.
        val msg = MessageRepository(EimeRuntime.androidContext).getMessage(messageId)
        if(msg != null) {
            AdamLogger.i("UPDATE_MESSAGE", "*** payload ${ExtensionMethod.mapToJson(msg.payload)}")
        }
    }
}
