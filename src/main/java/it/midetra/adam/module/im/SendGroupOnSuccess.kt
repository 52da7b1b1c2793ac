/*
 * Success handler for the avatar upload: it first copies the returned url into imageUrl, then
 * appends the component's group-creation steps after it.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

internal class SendGroupOnSuccess(private val component: ImComponent) : (WorkflowBuilder) -> Unit {
    override fun invoke(builder: WorkflowBuilder) {
        builder.apply {
            exec(CopyImageUrl)

            component.sendCreateGroup(this)
        }
    }
}
