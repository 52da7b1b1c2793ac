/*
 * Builds the success reply for a removal, pairing the original message identifier with the group
 * id that the message factory stored in context data. It never returns null.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object RemoveUsersSuccessPayload : (AdamWorkflowContext) -> EimeMessageObject? {

    override fun invoke(context: AdamWorkflowContext): EimeMessageObject? {

        val message = EimeMessageObject().apply {
            add("MESSAGE_ID", context.first.identifier)
            add("CHAT_ID", context.data.getString("group_identifier"))

        }
        return message
    }
}
