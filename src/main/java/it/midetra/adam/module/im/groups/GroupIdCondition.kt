/*
 * Workflow condition that is true when the last message's arguments hold group_id as a String.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

object GroupIdCondition: (AdamWorkflowContext) -> Boolean {
    override fun invoke(context: AdamWorkflowContext): Boolean {
        return context.last.arguments?.has("group_id", String::class.java)!!
    }
}
