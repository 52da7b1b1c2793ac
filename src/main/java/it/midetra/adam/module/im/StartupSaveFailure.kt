/*
 * Registers a failure whose only handler is StartupSaveFailureNull, which returns no error.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

object StartupSaveFailure : (WorkflowBuilder) -> Unit {

    override fun invoke(builder: WorkflowBuilder) {
        builder.failure(
                StartupSaveFailureNull
        )
    }
}
