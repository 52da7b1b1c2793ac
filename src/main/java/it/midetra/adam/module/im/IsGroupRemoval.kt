/*
 * Removal workflow condition, true when the first message's TYPE argument is exactly GROUP, the
 * same test IsGroupInvite makes.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object IsGroupRemoval: (AdamWorkflowContext) -> Boolean {
    override fun invoke(context: AdamWorkflowContext): Boolean =
            context.first.arguments.getString("TYPE") == "GROUP"
}
