package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow

internal class RemoveImageWorkflow(
    private val groupConfiguration: GroupConfiguration
) : (Workflow.WorkflowBuilder) -> Unit {
    /**
     * Sends through TL_OUTPUT, and the message from SetRemoveImageVerb is sent and replies are passed to
     * ResultHandlers.
     */
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.send(
            "TL_OUTPUT",
            SetRemoveImageVerb,
            ResultHandlers(groupConfiguration)
        )
    }
}
