/*
 * Rewrites the verb of the workflow's first message to remove_image and returns that same message,
 * changing it in place.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

object SetRemoveImageVerb : (AdamWorkflowContext) -> EimeMessage {
    override fun invoke(context: AdamWorkflowContext): EimeMessage {
        context.first.edit("verb", "remove_image")
        return context.first
    }
}
