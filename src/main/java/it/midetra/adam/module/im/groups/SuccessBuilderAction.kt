/*
 * Fills the success branch: an exec step that passes the last message to the completion callback
 * with no error, then the builder's success() call.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.Workflow
import it.midetra.eime.core.foundations.errors.EimeError

internal class SuccessBuilderAction(
    private val onCompleted: ((EimeMessage, EimeError?) -> Unit)?) : (Workflow.WorkflowBuilder) -> Unit {

    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.exec(SuccessCompletion(onCompleted))
        builder.success()
    }

}
