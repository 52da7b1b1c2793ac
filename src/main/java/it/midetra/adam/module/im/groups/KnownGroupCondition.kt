/*
 * True unless the last message names an identifier whose chat the repository reports as missing;
 * no arguments or no identifier both count as known.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

class KnownGroupCondition(val configuration: GroupConfiguration) : (AdamWorkflowContext) -> Boolean {
    override fun invoke(context: AdamWorkflowContext): Boolean {
        return context.last.arguments?.let {
            if(it.has(AdamChatMapper.IDENTIFIER))
                configuration.conversationRepository.chatExists(it.getString(AdamChatMapper.IDENTIFIER)!!).value!!
            else
                true
        } ?: true
    }
}
