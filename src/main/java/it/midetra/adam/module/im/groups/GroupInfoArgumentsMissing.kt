/*
 * Workflow predicate that is true when the last context entry lacks its arguments or any required
 * argument.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object GroupInfoArgumentsMissing : ((AdamWorkflowContext) -> Boolean) {

    override fun invoke(context: AdamWorkflowContext): Boolean {
        // Stops at the first absent key, and each of configuration, members and title is required.
        return !context.last.has("arguments") ||
                !context.last.arguments.has("configuration") ||
                !context.last.arguments.has("members") ||
                !context.last.arguments.has("title")
    }

}
