/*
 * Condition true when context data lacks isBuddy or holds it as false, so a missing flag counts as
 * not buddy.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object SendPushNotBuddyCondition : (AdamWorkflowContext) -> Boolean {
    override fun invoke(ctx: AdamWorkflowContext): Boolean = !ctx.data.has("isBuddy") || ctx.data.hasValue("isBuddy", false)
}
