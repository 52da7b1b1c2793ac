package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.code
import it.midetra.eime.core.component.active.details
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError

/**
 * A function that consumes the [GroupEventsListener] and calls its `onError` method.
 *
 * @property [context] the current workflow context.
 */
internal class ImageChangeFailureEvent(private val context: AdamWorkflowContext) :
    (GroupEventsListener) -> Unit {
    override fun invoke(it: GroupEventsListener) {
        // Same mapping as ImageChangeErrorEvent. A missing code or missing details on the last
        // message are replaced by empty strings.
        it.onError(EimeError(context.last.code ?: "", context.last.details ?: ""))
    }
}
