package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * A workflow block to handle the situation regarding the error outcome in the image change.
 *
 * @property [configuration] the configuration of the group.
 */
internal class ImageChangeFailureBranch(private val configuration: GroupConfiguration) : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        // Taken on a KO reply to the first send, so the second send is not reached. Listeners are
        // notified, then failure.
        builder.exec(ImageChangeFailureNotifier(configuration))
        builder.failure()
    }

}
