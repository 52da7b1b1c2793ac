package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

object CreateGroupSuccessConfig : (WorkflowBuilder) -> Unit {
  override operator fun invoke(builder: WorkflowBuilder) {
    // Order: subscribe members, send the group push, then report success.
    builder.apply {
      send(
          output = "TL_OUTPUT",
          messageFactory = SubscribeGroupMembersFactory,
          configBlock = SubscribeGroupNoOpConfig,
      )

      send(
          output = "TL_OUTPUT",
          messageFactory = GroupCreatedPushFactory,
          configBlock = GroupCreatedNoOpConfig,
      )

      success(
          payloadFactory = CreateGroupSuccessPayloadFactory,
      )
    }
  }
}
