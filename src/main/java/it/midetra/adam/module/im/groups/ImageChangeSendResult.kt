package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * A workflow block to send the notification to Adam.
 *
 * @property [configuration] the configuration of the group.
 */
internal class ImageChangeSendResult(private val configuration: GroupConfiguration) : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        // The second send uses the same TL_OUTPUT channel with ChangeImageMessageBuilder.
        // ImageChangeSendOutcomes handles its replies.
        builder.send("TL_OUTPUT", ChangeImageMessageBuilder, ImageChangeSendOutcomes(configuration))
    }

}
