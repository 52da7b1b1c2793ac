/*
 * Workflow condition that holds when the first message's TYPE argument equals exactly GROUP.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object IsGroupInvite : (AdamWorkflowContext) -> Boolean {

    override fun invoke(context: AdamWorkflowContext): Boolean {
        return context.first.arguments.getString("TYPE") == "GROUP"
    }
}
