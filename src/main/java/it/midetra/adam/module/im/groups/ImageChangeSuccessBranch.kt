package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * A workflow block to handle the situation regarding the success of the image change.
 *
 * @property [configuration] the configuration of the group.
 */
internal class ImageChangeSuccessBranch(private val configuration: GroupConfiguration) : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        // The notifier step is registered before success(), so it comes ahead of the terminal
        // step.
        builder.exec(ChangeImageNotifier(configuration))
        builder.success()
    }

}
