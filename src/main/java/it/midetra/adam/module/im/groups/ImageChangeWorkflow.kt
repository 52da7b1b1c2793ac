package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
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
        builder.assert(HasArgumentsCheck::invoke, MissingArgumentsError::invoke)
        builder.assert(HasIdentifierCheck::invoke, MissingIdentifierError::invoke)
        builder.assert(HasImageCheck::invoke, MissingImageError::invoke)
        // Registered after all three assert pairs. ImageChangeResults routes its replies either to
        // a second send or to failure.
        builder.send("TL_OUTPUT", UploadMessageBuilder, ImageChangeResults(configuration))
    }
}

/**
 * The image change as it arrives from the chat: after the two asserts, a removed image removes the
 * group's image and any other image is downloaded.
 */
class ImageChangeChoicesWorkflow(private val groupConfiguration: GroupConfiguration) : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        // Both asserts come before the choices.
        builder.assert(ImageChangeArgumentsPresent, ImageChangeNoArgumentsError)
        builder.assert(ImageChangeIdentifierPresent, ImageChangeNoIdentifierError)
        builder.choice(ImageChangeNoImageOrRemoved, RemoveImageChoiceBuilder(groupConfiguration))
        // This condition excludes "removed", so a removal never also starts a download.
        builder.choice(ImageNotRemovedCondition, DownloadAvatarBuilder(groupConfiguration))
    }
}
