/*
 * Stores the recipient's isBuddy flag in the shared workflow data and returns the last message
 * unchanged; an unknown recipient leaves isBuddy unset, unlike PrepareUpload, which stores false.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal class LoadBuddyStatus(private val component: ImComponent) : (AdamWorkflowContext) -> EimeMessage {

    override fun invoke(context: AdamWorkflowContext): EimeMessage {
        val id = context.last.recipient
        component.userRepository.findUserById(id)?.also { user ->
            context.data.add("isBuddy", user.isBuddy)
        }

        return context.last
    }
}
