/*
 * Top-level removal workflow, which runs RemoveUsersSendBuilder when IsGroupRemoval holds, so
 * GROUP requests proceed.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

internal object RemoveUsersWorkflow : (WorkflowBuilder) -> Unit {

    override fun invoke(builder: WorkflowBuilder) {

        with(builder) {

            choice(IsGroupRemoval,
                    RemoveUsersSendBuilder)
        }
    }

}
