/*
 * Rewrites the verb of the workflow context's first message to change_name and returns that same
 * message so the workflow can send it.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object ChangeTitleEdit : Function1<AdamWorkflowContext, EimeMessage> {
    override fun invoke(context: AdamWorkflowContext): EimeMessage {
        context.first.edit("verb", "change_name")
        return context.first
    }
}
