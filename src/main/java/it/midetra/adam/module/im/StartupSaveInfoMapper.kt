/*
 * Rebuilds the source of the last workflow message as a SAVE message with subject USER_INFO, and
 * copies the last message's "url" argument onto it.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.source
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.services.logging.AdamLogger
import unnamed.toEimeMessage

object StartupSaveInfoMapper : (AdamWorkflowContext) -> EimeMessage? {

    override fun invoke(context: AdamWorkflowContext): EimeMessage? {
        val obj = context.last.source()
        // When the source is null, the safe calls skip every edit and the method returns null. The
        // log line still runs in that case.
        val msg = obj?.toEimeMessage()

        msg?.edit("verb", "SAVE")
        msg?.edit("subject", "USER_INFO")
        msg?.arguments?.add("url", context.last.arguments?.getString("url"))

        AdamLogger.i("ResultUploadSaveInfoMessageHandler", "Send msg to TL -> ${context.last.identifier}")

        return msg
    }
}
