package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

/**
 * A function that notifies the listeners that the image change went wrong.
 *
 * @property [configuration] the configuration of the group.
 */
internal class ImageChangeFailureNotifier(private val configuration: GroupConfiguration) : (AdamWorkflowContext) -> Unit {
    override fun invoke(context: AdamWorkflowContext) {
        // A new ImageChangeFailureEvent is built for each listener, all from the same context.
        configuration.notifyListeners { ImageChangeFailureEvent(context)(it) }
    }

}
