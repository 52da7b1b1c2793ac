package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

internal class InviteUsersWorkflow(val component: ImComponent) : (WorkflowBuilder) -> Unit {

    /**
     * Defines a workflow which, when its condition matches, sends the built message to TL_OUTPUT
     *
     * @param builder: a WorkflowBuilder member for building workflow
     */

    override fun invoke(builder: WorkflowBuilder) {

        with(builder) {

            choice (IsGroupInvite)
            {

                send(port = "TL_OUTPUT",
                    payload = InviteUsersMessageFactory(component),
                    result = InviteUsersResultBuilder)
            }
        }
    }
}
