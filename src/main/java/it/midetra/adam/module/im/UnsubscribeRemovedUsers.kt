/*
 * After a successful removal, sends the unsubscribe request on TL_OUTPUT and ignores its result,
 * then completes the workflow with RemoveUsersSuccessPayload.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

internal object UnsubscribeRemovedUsers : (WorkflowBuilder) -> Unit {
    override fun invoke(builder: WorkflowBuilder) {

        with(builder) {

            send(port = "TL_OUTPUT",
                    payload = UnsubscribeRemovedUsersMessage,
                    result = UnsubscribeRemovedUsersNoOp)
            success(RemoveUsersSuccessPayload)
        }
    }
}
