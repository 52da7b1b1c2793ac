/*
 * Workflow exec step that looks up the last message's identifier in the conversation repository
 * and, when no such chat exists, stores the identifier under UNKNOWN_GROUP in the workflow data.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

class ExecUnknownGroupCheck(val configuration: GroupConfiguration) : (AdamWorkflowContext) -> Unit {
    override fun invoke(context: AdamWorkflowContext) {
        context.last.arguments?.let {
            if(it.has(AdamChatMapper.IDENTIFIER)){
                val identifier = it.getString(AdamChatMapper.IDENTIFIER)!!
                if(!configuration.conversationRepository.chatExists(identifier).value!!){
                    context.data.add("UNKNOWN_GROUP", identifier)
                }
            }
        }
    }
}
