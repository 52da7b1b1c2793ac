/*
 * Branch body for the known-group choice; it only passes the builder on to onDone.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

class KnownGroupChoiceDone(private val onDone: ((WorkflowBuilder) -> Unit)) : (WorkflowBuilder) -> Unit {
    override fun invoke(builder: WorkflowBuilder) {
        onDone(builder)
    }
}
