/*
 * Builds the UPLOAD request from a message received from IM by cloning the last message with its
 * verb set to UPLOAD, and records in the workflow data whether the recipient is a buddy.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.services.logging.AdamLogger

internal class PrepareUpload(private val component: ImComponent): (AdamWorkflowContext) -> EimeMessage {

    override fun invoke(context: AdamWorkflowContext): EimeMessage {
        AdamLogger.i("SEND ATTACH", "msg received from IM -> ${context.last.identifier}")

        val eventToSend = context.last.clone(true)
        eventToSend.edit("verb", "UPLOAD")

        AdamLogger.i("SEND ATTACH - UPLOAD", "Send msg to TL -> ${eventToSend.identifier}")

        // A recipient missing from the repository counts as not a buddy.
        val isBuddy = component.userRepository.findUserById(eventToSend.recipient)?.isBuddy ?: false
        context.data.add("isBuddy", isBuddy)
        return eventToSend
    }
}
