/*
 * A workflow result configuration that adds no steps to the builder it receives.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

object ConversationStatusNoOpConfig : (WorkflowBuilder) -> Unit {
  override operator fun invoke(builder: WorkflowBuilder) {

  }
}
