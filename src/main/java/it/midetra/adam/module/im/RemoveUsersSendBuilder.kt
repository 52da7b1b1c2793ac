package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

internal object RemoveUsersSendBuilder: (WorkflowBuilder) -> Unit {

    override fun invoke(builder: WorkflowBuilder) {

        with(builder) {
            // Sends the remove request to TL_OUTPUT; RemoveUsersResultBuilder then routes the reply by OK or
            // KO.
            send(port = "TL_OUTPUT",
                    payload = RemoveUsersMessageFactory,
                    result = RemoveUsersResultBuilder)
        }
    }
}
