/*
 * Workflow predicate that passes only when the context's first message has a non-null arguments
 * object.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object ArgumentsPresentPredicate : (AdamWorkflowContext) -> Boolean {
    override fun invoke(context: AdamWorkflowContext): Boolean = context.first.arguments != null

}
