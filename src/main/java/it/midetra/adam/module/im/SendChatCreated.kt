/*
 * Adds a send to OUTPUT of a CHAT_CREATED message carrying the context data's CHAT_ID and the CHAT
 * conversation type; the trailing callback does nothing.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.domain.ConversationType
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.Workflow

internal object SendChatCreated : Function1<Workflow.WorkflowBuilder, Unit> {
    override fun invoke(builder: Workflow.WorkflowBuilder) {

        builder.send("OUTPUT", { context ->
            EimeMessage("CHAT_CREATED").also {
                it.arguments.add("CHAT_ID", context.data.getString("CHAT_ID"))
                it.arguments.add("CHAT_TYPE", ConversationType.CHAT.toString())
            }
        }) {

        }
    }
}
