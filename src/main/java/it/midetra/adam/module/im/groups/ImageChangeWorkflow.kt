package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * A workflow that handles the modification of the group's image.
 *
 * @property [configuration] the configuration of the group.
 */
internal class ImageChangeWorkflow(
    private val configuration: GroupConfiguration,
) : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.assert(ImageChangeCheck1::invoke, ImageChangeCheck2::invoke)
        builder.assert(ImageChangeCheck3::invoke, ImageChangeCheck4::invoke)
        builder.assert(ImageChangeCheck5::invoke, ImageChangeCheck6::invoke)
        // Registered after all three assert pairs. ImageChangeResults routes its replies either to
        // a second send or to failure.
        builder.send("TL_OUTPUT", ImageChangeSendSource, ImageChangeResults(configuration))
    }
}
