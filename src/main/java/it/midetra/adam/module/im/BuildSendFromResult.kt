/*
 * Turns an upload result into a SEND message: it clones the message derived from the last
 * message's source, switches its verb to SEND, drops RESULT and path, and adds the first message's
 * identifier and the result's url.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.source
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.services.logging.AdamLogger
import unnamed.toEimeMessage

internal object BuildSendFromResult: (AdamWorkflowContext) -> EimeMessage {

    override fun invoke(context: AdamWorkflowContext): EimeMessage {
        // The !! throws when source() or the conversion yields null.
        val eventToSend = (context.last.source()?.toEimeMessage())!!
            .clone(true)
        eventToSend.edit("verb", "SEND")

        eventToSend.arguments?.remove("RESULT")
        eventToSend.arguments?.remove("path")
        eventToSend.arguments?.add("message_id", context.first.identifier)
        eventToSend.arguments?.add("url", context.last.arguments?.getString("url"))
        AdamLogger.i("RESULT UPLOAD - SEND ATTACH", "Send msg to TL -> ${eventToSend.identifier}")
        return eventToSend
    }
}
