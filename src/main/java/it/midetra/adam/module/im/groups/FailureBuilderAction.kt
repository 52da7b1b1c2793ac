/*
 * Fills a workflow builder with the failure branch: an exec step running FailureCompletion with
 * the same callback and configuration, followed by the builder's failure() call.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.Workflow
import it.midetra.eime.core.foundations.errors.EimeError

internal class FailureBuilderAction(private val onCompleted: ((EimeMessage, EimeError?) -> Unit)?,
                          private val configuration: GroupConfiguration) : (Workflow.WorkflowBuilder) -> Unit {

    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.exec(FailureCompletion(onCompleted, configuration))
        builder.failure()
    }

}
