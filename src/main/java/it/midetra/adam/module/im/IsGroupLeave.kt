package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object IsGroupLeave : (AdamWorkflowContext) -> Boolean {
    override fun invoke(context: AdamWorkflowContext): Boolean {
        // Same GROUP test as IsGroupRemoval; other types skip the branch.
        return context.first.arguments.getString("TYPE") == "GROUP"
    }
}
