package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError

/**
 * A function that notifies the listeners that the image change went wrong.
 *
 * @property [configuration] the configuration of the group.
 */
internal class ImageChangeErrorNotifier(private val configuration: GroupConfiguration) : (AdamWorkflowContext) -> Unit {
    override fun invoke(context: AdamWorkflowContext) {
        // A new ImageChangeErrorEvent is built for each listener, and each one reads the same
        // context.
        configuration.notifyListeners { ImageChangeErrorEvent(context)(it) }
    }

    /**
     * Always reports the same fixed error, whatever the incoming message was.
     */
    companion object : (GroupEventsListener) -> Unit {
        override fun invoke(listener: GroupEventsListener) {
            listener.onError(EimeError(code = "GRP_001", desc = "No user profile found!"))
        }
    }
}
