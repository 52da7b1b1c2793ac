/*
 * Result configuration for the group-created push; it adds nothing to the builder.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

object GroupCreatedNoOpConfig : (WorkflowBuilder) -> Unit {
  override operator fun invoke(builder: WorkflowBuilder) {

  }
}
