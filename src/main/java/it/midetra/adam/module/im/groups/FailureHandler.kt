/*
 * Failure branch for a reply: it first queues the error-building step, then marks the workflow as
 * failed.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow

internal class FailureHandler(
    private val groupConfiguration: GroupConfiguration
) : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.exec(BuildErrorAction(groupConfiguration))
        builder.failure()
    }
}
