/*
 * Builds the input part of a group workflow: one exec step that flags unknown groups, then an
 * unknown-group branch and a known-group branch.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

class BuildWorkflowInputStep(val configuration: GroupConfiguration, private val onDone: ((WorkflowBuilder) -> Unit)): (WorkflowBuilder) -> Unit {
    override fun invoke(builder: WorkflowBuilder) {
        builder.exec(ExecUnknownGroupCheck(configuration))
        // Both branches hand the builder to the same onDone callback.
        builder.choice(UnknownGroupCondition(configuration), UnknownGroupChoiceDone(onDone))
        builder.choice(KnownGroupCondition(configuration), KnownGroupChoiceDone(onDone))
    }
}
