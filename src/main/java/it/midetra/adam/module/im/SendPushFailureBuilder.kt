package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

object SendPushFailureBuilder : (WorkflowBuilder) -> Unit {

    override fun invoke(builder: WorkflowBuilder) {
        // Only the last handler is given; the error producer keeps its default
        builder.failure(null, { context -> SendPushFailureLogger(context) })
    }
}
