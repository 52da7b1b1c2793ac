/*
 * Routes the upload reply: OK messages go to SuccessResponseConfig, which receives the component,
 * and KO messages go to FailureConfig.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

internal class ResultConfig(private val component: ImComponent) : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.onResult(IsOkMessageCheck, SuccessResponseConfig(component))
        builder.onResult(IsKoMessageCheck, FailureConfig)
    }
}
