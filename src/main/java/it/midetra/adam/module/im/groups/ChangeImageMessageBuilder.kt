/*
 * Turns a workflow context into a change_image request by cloning its first message and taking the
 * url from its last message.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object ChangeImageMessageBuilder : (AdamWorkflowContext) -> EimeMessage {

    override fun invoke(context: AdamWorkflowContext): EimeMessage {
        return context.first.clone(true).apply {
            edit("verb", "change_image")
            arguments?.add("url", context.last.arguments?.getString("url"))
            // This must run before the removal below, which drops the original image key.
            arguments?.add("path", arguments?.getString(AdamChatMapper.IMAGE))
            arguments?.remove(AdamChatMapper.IMAGE)
        }
    }
}
