/*
 * Guards the success path by failing when the last message's arguments are null, before any key
 * lookups.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object LastArgumentsPresentCheck : (AdamWorkflowContext) -> Boolean {
    override fun invoke(context: AdamWorkflowContext): Boolean = context.last.arguments != null
}
