/*
 * Routes replies to the image removal request: replies passing IsOkFilter go to the removal
 * branch, KO replies to the failure branch.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow

internal class ResultHandlers(
    private val groupConfiguration: GroupConfiguration
) : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.onResult(IsOkFilter, RemoveImageOnResult(groupConfiguration))
        builder.onResult(IsKoFilter, FailureHandler(groupConfiguration))
    }
}
