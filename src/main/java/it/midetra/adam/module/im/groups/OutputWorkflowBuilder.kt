/*
 * Adds the output step to a workflow. The latest context message is sent to TL_OUTPUT, and
 * ResultBranches routes the reply to the success or failure branch. Both branches share the same
 * completion callback and configuration.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.Workflow
import it.midetra.eime.core.foundations.errors.EimeError

internal class OutputWorkflowBuilder(
    private val onCompleted: ((EimeMessage, EimeError?) -> Unit)?,
    private val configuration: GroupConfiguration
) : (Workflow.WorkflowBuilder) -> Unit {

    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.send("TL_OUTPUT",
            OutputMessageSelector,
            ResultBranches(
                onCompleted = onCompleted,
                configuration = configuration
            )
        )

    }
}
