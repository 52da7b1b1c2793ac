package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

/**
 * A condition to filter between the presence and the absence of arguments.
 */
internal object ImageChangeArgumentsPresent : (AdamWorkflowContext) -> Boolean {
    override fun invoke(it: AdamWorkflowContext): Boolean {
        // Checks only that the key exists on the last message, not its content.
        return it.last.has("arguments")
    }
}
