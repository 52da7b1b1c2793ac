/*
 * Routes the removal reply: an OK result continues with UnsubscribeRemovedUsers, and a KO result
 * goes to RemoveUsersFailureBuilder.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

internal object RemoveUsersResultBuilder : (WorkflowBuilder) -> Unit {

    override fun invoke(builder: WorkflowBuilder) {

        with(builder) {

            onResult(IsRemoveUsersOk, UnsubscribeRemovedUsers)
            onResult(IsRemoveUsersKo, RemoveUsersFailureBuilder)

        }
    }
}
