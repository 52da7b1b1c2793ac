/*
 * Workflow configurer that leaves the given builder untouched and adds no steps.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

internal object NoOpWorkflowConfigurer : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
    }
}
