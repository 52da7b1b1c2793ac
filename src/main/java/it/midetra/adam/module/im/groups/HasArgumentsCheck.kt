/*
 * Workflow guard that passes only when the context's last message has an arguments field.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object HasArgumentsCheck : (AdamWorkflowContext) -> Boolean {

    override fun invoke(context: AdamWorkflowContext): Boolean {
        return context.last.has("arguments")
    }
}
