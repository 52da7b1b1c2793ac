/*
 * Workflow condition that holds once the context data has a CHAT_ID, as SaveReceivedMessage or
 * BuildMessageReceived set.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object HasChatId : Function1<AdamWorkflowContext, Boolean> {
    override fun invoke(it: AdamWorkflowContext): Boolean {
        return it.data.has("CHAT_ID")
    }
}
