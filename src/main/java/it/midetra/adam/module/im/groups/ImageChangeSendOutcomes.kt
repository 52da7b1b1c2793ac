package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * A workflow block to handle the outcome of the second send.
 *
 * @property [configuration] the configuration of the group.
 */
internal class ImageChangeSendOutcomes(private val configuration: GroupConfiguration) : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        // An accepted reply to the second send notifies listeners and ends in success. A KO reply
        // ends in failure.
        builder.onResult(ChangeImageOkCheck::invoke, ImageChangeSuccessBranch(configuration))
        builder.onResult(ImageChangeIsKoInner::invoke, ImageChangeErrorBranch(configuration))
    }

}
