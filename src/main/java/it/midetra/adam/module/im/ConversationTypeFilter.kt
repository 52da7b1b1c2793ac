/*
 * Workflow predicate that passes only when the first message's TYPE argument is SINGLE or the
 * string form of ConversationType BOT or CHANNEL.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.domain.ConversationType
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object ConversationTypeFilter : (AdamWorkflowContext) -> Boolean {

    override fun invoke(context: AdamWorkflowContext): Boolean {
        val conversationType = context.first.arguments.getString("TYPE")
        // Every other value yields false, and the comparison is exact and case-sensitive.
        return conversationType == "SINGLE" || conversationType == ConversationType.BOT.toString() || conversationType == ConversationType.CHANNEL.toString()
    }

}
