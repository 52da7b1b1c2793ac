package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * Wires the steps in pairs, step 1 with 2 and step 3 with 4.
 */
internal object SendCreateGroupWorkflow : Workflow.WorkflowBuilder.() -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.onResult(SendCreateGroupStep1, SendCreateGroupStep2)
        builder.onResult(SendCreateGroupStep3, SendCreateGroupStep4)
    }

}
