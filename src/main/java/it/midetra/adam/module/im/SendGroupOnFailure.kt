/*
 * Failure handler for the avatar upload: it skips the image url copy and appends the component's
 * group-creation steps to the same builder.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

internal class SendGroupOnFailure(private val component: ImComponent) : (WorkflowBuilder) -> Unit {
    override fun invoke(builder: WorkflowBuilder) {
        builder.apply {
            component.sendCreateGroup(this)
        }
    }
}
