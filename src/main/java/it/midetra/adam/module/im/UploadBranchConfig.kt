/*
 * Upload branch: it checks that the first message has arguments, mime and path, then sends
 * UploadMessageBuilder's message on TL_OUTPUT, with ResultConfig handling the reply.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

internal class UploadBranchConfig(private val component: ImComponent) : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        // asserts
        builder.assert(ArgumentsPresentPredicate, UploadNoArgumentError)
        builder.assert(HasMimeArgumentCheck, UploadNoMimeError)
        builder.assert(HasPathArgumentCheck, UploadNoPathError)
        // send the upload request
        builder.send("TL_OUTPUT", UploadMessageBuilder, ResultConfig(component))
    }
}
