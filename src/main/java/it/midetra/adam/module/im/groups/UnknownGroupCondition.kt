/*
 * True only when the last message carries an identifier whose chat the repository reports missing,
 * so for the same repository answer it is the exact opposite of KnownGroupCondition.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

class UnknownGroupCondition(val configuration: GroupConfiguration) : (AdamWorkflowContext) -> Boolean {
    override fun invoke(context: AdamWorkflowContext): Boolean {
        return context.last.arguments?.let {
            it.has(AdamChatMapper.IDENTIFIER) && !configuration.conversationRepository.chatExists(it.getString(AdamChatMapper.IDENTIFIER)!!).value!!
        } ?: false
    }
}
