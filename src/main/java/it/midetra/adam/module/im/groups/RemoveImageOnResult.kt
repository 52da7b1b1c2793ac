/*
 * Success branch: queues the image removal step, handing it this builder so it can still mark
 * failure, then marks success.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow

internal class RemoveImageOnResult(
    private val groupConfiguration: GroupConfiguration
) : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.exec(RemoveImageAction(groupConfiguration, builder))
        builder.success()
    }
}
