/*
 * Finishes a successful conversation avatar download. It joins the path and url saved in context
 * data when the download was built with the conversation id from the first message's body thread,
 * stores them as that conversation's image on the component, and returns the last message's
 * arguments.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.domain.AdamImage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.services.logging.AdamLogger

internal class StoreConversationAvatar(private val component: ImComponent) :
    (AdamWorkflowContext) -> EimeMessageObject? {
    override fun invoke(context: AdamWorkflowContext): EimeMessageObject? {
        AdamLogger.i("getConversations", "send DOWNLOAD isOK success")
        val path = context.data.getString("path")
        val url = context.data.getString("url")
        // The id comes from context.first, the message that started the workflow, rather than from
        // context.last.
        val conversationId =
            (context.first as EimeMessageObject)
                .getObject("body")
                .getString("thread")

        component.updateImageByConversationId(conversationId, AdamImage(url, path))

        return context.last.arguments
    }
}
