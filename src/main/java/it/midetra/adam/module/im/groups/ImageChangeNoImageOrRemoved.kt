package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

/**
 * A predicate to identify if there is a change or if the image has been removed.
 */
internal object ImageChangeNoImageOrRemoved : (AdamWorkflowContext) -> Boolean {
    override fun invoke(it: AdamWorkflowContext): Boolean {
        val args = it.last.arguments
        // True when the image URL key is absent or holds the literal "removed", so both cases
        // count as no image.
        return !args.has(AdamChatMapper.IMAGE_URL) || it.last.arguments.hasValue(AdamChatMapper.IMAGE_URL, "removed")
    }
}
