package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

/**
 * A condition to filter between the presence and the absence of the identifier field among the arguments.
 */
internal object ImageChangeIdentifierPresent : (AdamWorkflowContext) -> Boolean {
    override fun invoke(it: AdamWorkflowContext): Boolean {
        // Looks for the identifier key inside arguments, not at the top level of the message.
        return it.last.arguments.has(AdamChatMapper.IDENTIFIER)
    }
}
