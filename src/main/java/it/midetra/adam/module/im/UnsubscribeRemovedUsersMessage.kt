/*
 * Builds an UNSUBSCRIBE_GROUP_MEMBERS chat message from the group id and members that the removal
 * message factories stored in context data.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object UnsubscribeRemovedUsersMessage: (AdamWorkflowContext) -> EimeMessage {

    override fun invoke(context: AdamWorkflowContext) = EimeMessage(verb = "UNSUBSCRIBE_GROUP_MEMBERS", domain = "chat").apply {
        // No result is requested, which matches the no-op result handler used for this send.
        resultRequested = false
        arguments?.apply {

            add("CHAT_ID", context.data.getString("group_identifier"))
            add("members", context.data.getArray("members"))
        }
    }
}
