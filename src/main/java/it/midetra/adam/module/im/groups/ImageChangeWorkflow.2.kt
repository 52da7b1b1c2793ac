package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.component.active.workflow.Workflow

class ImageChangeWorkflow(private val groupConfiguration: GroupConfiguration) : (Workflow.WorkflowBuilder<AdamWorkflowContext>) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder<AdamWorkflowContext>) {
        // Both asserts come before the choices.
        builder.assert(ImageChangeAssert1Check, ImageChangeAssert1Error)
        builder.assert(ImageChangeAssert2Check, ImageChangeAssert2Error)
        builder.choice(ImageChangeChoiceCondition, RemoveImageChoiceBuilder(groupConfiguration))
        // This condition excludes "removed", so a removal never also starts a download.
        builder.choice(ImageNotRemovedCondition, DownloadAvatarBuilder(groupConfiguration))
    }
}
