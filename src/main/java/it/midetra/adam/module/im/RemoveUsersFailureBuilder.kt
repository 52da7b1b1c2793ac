/*
 * Failure branch for a KO removal result, which ends the workflow with the error that
 * RemoveUsersError builds.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

internal object RemoveUsersFailureBuilder : (WorkflowBuilder) -> Unit {

    override fun invoke(builder: WorkflowBuilder) {

        with(builder) {
            failure(RemoveUsersError)
        }
    }
}
