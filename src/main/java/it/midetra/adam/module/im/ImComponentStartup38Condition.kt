package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object ImComponentStartup38Condition : (AdamWorkflowContext) -> Boolean {
    override fun invoke(context: AdamWorkflowContext): Boolean {
        // Same GROUP test as Startup36Condition; other types skip the branch.
        return context.first.arguments.getString("TYPE") == "GROUP"
    }
}
