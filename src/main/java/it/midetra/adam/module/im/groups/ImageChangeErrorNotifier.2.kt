package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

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

}
