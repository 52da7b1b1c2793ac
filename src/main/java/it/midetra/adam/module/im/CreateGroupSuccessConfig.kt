/*
 * Defines the success branch of group creation. It sends two messages to TL_OUTPUT in order, first
 * the member subscription and then the creation push, each with a no-op result config, and then
 * returns CreateGroupSuccessPayloadFactory's payload.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

object CreateGroupSuccessConfig : (WorkflowBuilder) -> Unit {
  override operator fun invoke(builder: WorkflowBuilder) {
    builder.apply {
      send(
          port = "TL_OUTPUT",
          payload = SubscribeGroupMembersFactory,
          result = SubscribeGroupNoOpConfig,
      )

      send(
          port = "TL_OUTPUT",
          payload = GroupCreatedPushFactory,
          result = GroupCreatedNoOpConfig,
      )

      success(
          result = CreateGroupSuccessPayloadFactory,
      )
    }
  }
}
