package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

/**
 * Kept empty; the unsubscribe message asks for no result anyway.
 */
internal object UnsubscribeRemovedUsersNoOp : (WorkflowBuilder) -> Unit {

    // No follow-up on the unsubscribe request result
    override fun invoke(builder: WorkflowBuilder) {}
}
