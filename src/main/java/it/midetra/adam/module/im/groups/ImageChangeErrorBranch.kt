package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * A workflow block to handle the situation regarding the error outcome in the image change.
 *
 * @property [configuration] the configuration of the group.
 */
internal class ImageChangeErrorBranch(private val configuration: GroupConfiguration) : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        // Taken on a KO reply to the second send. Listeners get onError before the workflow is
        // marked failed.
        builder.exec(ImageChangeErrorNotifier(configuration))
        builder.failure()
    }

}
