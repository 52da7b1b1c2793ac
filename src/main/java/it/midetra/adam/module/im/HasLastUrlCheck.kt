/*
 * Predicate that is true when the last message's arguments contain url; SuccessResponseConfig
 * pairs it with NoSuccessUrlError.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object HasLastUrlCheck : (AdamWorkflowContext) -> Boolean {
    override fun invoke(context: AdamWorkflowContext): Boolean = context.last.arguments.has("url")
}
