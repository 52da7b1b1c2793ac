/*
 * Registers a result handler whose condition always returns true and which hands the builder it
 * receives to the supplied callback.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow

internal class GroupResultSetup(
    private val onDone: (Workflow.WorkflowBuilder) -> Unit
) : (Workflow.WorkflowBuilder) -> Unit {

    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.onResult(
            { true },
            { onDone(it) }
        )
    }
}
