package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

internal class ImComponentStartup15_3_2_2(private val component: ImComponent) :
    (Workflow.WorkflowBuilder) -> Unit {
    /**
     * Success branch: stores the downloaded avatar for the conversation.
     */
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.success(ImComponentStartup15_3_2_2_1(component))
    }
}
