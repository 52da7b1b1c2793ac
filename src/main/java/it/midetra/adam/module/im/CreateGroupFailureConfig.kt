/*
 * Makes CreateGroupErrorFactory the failure handler for the group-creation workflow builder.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

object CreateGroupFailureConfig : (WorkflowBuilder) -> Unit {
  override fun invoke(builder: WorkflowBuilder) {
    builder.failure(CreateGroupErrorFactory)
  }
}
