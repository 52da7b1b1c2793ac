/*
 * Condition that is true when the last message's arguments carry the image URL key as a String.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

object ImageUrlCondition: (AdamWorkflowContext) -> Boolean {
    override fun invoke(context: AdamWorkflowContext): Boolean {
        return context.last.arguments?.has(AdamChatMapper.IMAGE_URL, String::class.java)!!
    }
}
