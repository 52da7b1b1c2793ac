/*
 * Turns the last workflow message into an avatar upload request. It clones the message, sets the
 * clone's verb to UPLOAD and its subject to avatar, logs the clone's identifier and returns the
 * clone.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.services.logging.AdamLogger

object StartupAvatarUploadMapper : (AdamWorkflowContext) -> EimeMessage {

    override fun invoke(builder: AdamWorkflowContext): EimeMessage {
        val output = builder.last.clone(true)

        output.edit("verb", "UPLOAD")
        output.edit("subject", "avatar")

        val tag = "SaveUserInfoMessageHandler"
        AdamLogger.i(tag, "Send msg UPLOAD AVATAR ${output.identifier}")

        return output
    }
}
