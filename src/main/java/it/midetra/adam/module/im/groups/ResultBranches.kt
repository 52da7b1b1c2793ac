/*
 * Registers two result handlers on the builder. OK replies run the success branch, which calls
 * back with a null error. KO replies run the failure branch, which also builds an error and
 * notifies the group listeners.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.Workflow
import it.midetra.eime.core.foundations.errors.EimeError

internal class ResultBranches(private val onCompleted: ((EimeMessage, EimeError?) -> Unit)?,
                              private val configuration: GroupConfiguration
) : (Workflow.WorkflowBuilder) -> Unit {

    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.onResult(IsOkPredicate, SuccessBuilderAction(onCompleted = onCompleted))
        builder.onResult(IsKoPredicate, FailureBuilderAction(onCompleted, configuration))
    }
}
