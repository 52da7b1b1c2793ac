package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

internal object ImComponentStartup36Branch: (WorkflowBuilder) -> Unit {

    override fun invoke(builder: WorkflowBuilder) {

        with(builder) {
            // Sends the remove request to TL_OUTPUT; BranchResult then routes the reply by OK or
            // KO.
            send(port = "TL_OUTPUT",
                    payload = ImComponentStartup36BranchRemoveMessage,
                    result = ImComponentStartup36BranchResult)
        }
    }
}
