/*
 * Workflow branch that registers a fixed failure on the builder for erroneous group-info
 * responses.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow

internal object GroupInfoFailure : ((Workflow.WorkflowBuilder) -> Unit) {

    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.failure(GroupInfoFailureError)
    }
}
