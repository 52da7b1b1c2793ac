/*
 * Runs StartupUpdateMessage as its one step, then marks the workflow successful.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

internal object StartupUpdateWorkflow: (Workflow.WorkflowBuilder) -> Unit {

    override fun invoke(wf: Workflow.WorkflowBuilder) {
        wf.exec(StartupUpdateMessage)

        wf.success()
    }
}
