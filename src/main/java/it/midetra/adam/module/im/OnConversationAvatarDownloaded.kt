/*
 * Wires the workflow's success branch to a StoreConversationAvatar bound to the same component,
 * whose conversation image it updates.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

internal class OnConversationAvatarDownloaded(private val component: ImComponent) :
    (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.success(StoreConversationAvatar(component))
    }
}
