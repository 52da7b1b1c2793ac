/*
 * Workflow condition that is true only when the last message has an image URL argument whose value
 * is not removed; for removed it is false.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

object ImageNotRemovedCondition : (AdamWorkflowContext) -> Boolean {
    override fun invoke(context: AdamWorkflowContext): Boolean {
        return context.last.arguments.has(AdamChatMapper.IMAGE_URL) && !context.last.arguments.hasValue(AdamChatMapper.IMAGE_URL, "removed")
    }
}
