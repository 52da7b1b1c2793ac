/*
 * Workflow condition that is true only when the context data holds isBuddy set to true.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object SendPushIsBuddyCondition : (AdamWorkflowContext) -> Boolean {
    override fun invoke(ctx: AdamWorkflowContext): Boolean = ctx.data.hasValue("isBuddy", true)
}
