/*
 * Routes the save result. An OK result goes to StartupSaveSuccess, which marks success, and a KO
 * result goes to StartupSaveFailure.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

object StartupSaveResultBuilder : (WorkflowBuilder) -> Unit {

    override fun invoke(builder: WorkflowBuilder) {
        builder.onResult(
                StartupSaveIsOk,
                StartupSaveSuccess
        )
        builder.onResult(
                StartupSaveIsKo,
                StartupSaveFailure
        )
    }
}
