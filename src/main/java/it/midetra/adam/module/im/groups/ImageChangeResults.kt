package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * A workflow block to handle the result of the first send.
 *
 * @property [configuration] the configuration of the group.
 */
internal class ImageChangeResults(private val configuration: GroupConfiguration) : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        // A reply accepted by UploadOkCheck leads to the second send. A KO reply leads to
        // ImageChangeFailureBranch, which ends in failure.
        builder.onResult(UploadOkCheck::invoke, ImageChangeSendResult(configuration))
        builder.onResult(ImageChangeIsKo::invoke, ImageChangeFailureBranch(configuration))
    }
}
