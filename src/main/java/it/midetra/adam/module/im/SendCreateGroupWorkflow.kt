package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * An OK result runs the success steps, a KO result the failure steps.
 */
internal object SendCreateGroupWorkflow : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.onResult(IsOkMessageFilter, CreateGroupSuccessConfig)
        builder.onResult(IsKoMessageFilter, CreateGroupFailureConfig)
    }

}
